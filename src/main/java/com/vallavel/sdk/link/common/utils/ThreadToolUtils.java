/*
 * Process-wide singleton that creates executors sized against the CPU count and posts work to the
 * Android main thread. Each factory call builds a new pool that belongs to the caller; nothing
 * here keeps track of the pools or shuts them down.
 */
package com.vallavel.sdk.link.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Utils 线程管理工具类
 *
 */
public class ThreadToolUtils {

    private final Handler uiHandler;
    private final int coreSize;


    private ThreadToolUtils() {
        uiHandler = new Handler(Looper.getMainLooper());
        // One more than the number of available processors; for example, 8 processors gives 9.
        coreSize = Runtime.getRuntime().availableProcessors() + 1;
    }

    public static ThreadToolUtils getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 固定大小线程池，0或超过核心数时使用核心数
     *
     * @return
     */
    public ExecutorService newFixedThreadPool(int thread) {
        // A request of 0 or anything above coreSize becomes coreSize. With coreSize 9, requests of
        // 0 and 20 give 9, while 4 stays 4; a negative count reaches Executors, which throws
        // IllegalArgumentException.
        if (thread == 0 || coreSize < thread) {
            thread = coreSize;
        }
        return Executors.newFixedThreadPool(thread);
    }

    /**
     * 定时任务线程池
     */
    public ScheduledExecutorService newScheduledThreadPool(int thread) {
        if (thread == 0 || coreSize < thread) {
            thread = coreSize;
        }
        return Executors.newScheduledThreadPool(thread);
    }

    /**
     * 单线程线程池
     *
     * @return
     */
    public ExecutorService newSingleThreadPool() {
        return Executors.newSingleThreadExecutor();
    }

    /**
     * 缓存线程池
     *
     * @return
     */
    public ExecutorService newCachedThreadPool() {
        return Executors.newCachedThreadPool();
    }

    public void runOnUiThread(Runnable runnable) {
        // The runnable is always queued on the main looper, even when called from the main thread,
        // so it runs later rather than inline.
        uiHandler.post(runnable);
    }

    /**
     * Holder class: INSTANCE is built on the first getInstance call, and class initialization
     * guarantees it is built once even under concurrent calls.
     */
    private static class SingletonInstance {
        private static final ThreadToolUtils INSTANCE = new ThreadToolUtils();
    }
}
