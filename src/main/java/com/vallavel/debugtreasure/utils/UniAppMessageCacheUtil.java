/*
 * Records a caller-supplied timestamp per string key in one process-wide instance and reports
 * whether a key's timestamp is within the last mMaxCacheTime milliseconds (50 by default), so a
 * repeat of the same message inside that window can be detected. put and isExist both lock on the
 * instance, and put sweeps out stale entries first once the map holds more than ten.
 */
package com.vallavel.debugtreasure.utils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UniAppMessageCacheUtil {
    private final ConcurrentHashMap<String, Long> mCache = new ConcurrentHashMap<>();
    private static volatile UniAppMessageCacheUtil instance;
    private long mMaxCacheTime = 50;

    public static UniAppMessageCacheUtil getInstance() {
        synchronized (UniAppMessageCacheUtil.class) {
            synchronized (UniAppMessageCacheUtil.class) {
                if (instance == null) {
                    instance = new UniAppMessageCacheUtil();
                }
                return instance;
            }
        }
    }

    public void put(String key, Long value) {
        synchronized (this) {
            if (key == null)
                return;
            // The sweep runs only when size exceeds ten and removes only stale keys, so eleven
            // fresh entries all survive and the map keeps growing.
            if (10 < mCache.size()) {
                delete();
            }
            // ConcurrentHashMap rejects null values with NullPointerException, so value must be
            // non-null.
            mCache.put(key, value);
        }
    }

    public boolean isExist(String key) {
        synchronized (this) {
            if (key == null)
                return false;
            if (!mCache.containsKey(key)) {
                return false;
            }
            Long time = mCache.get(key);
            // With the default window, a key stored at time 1000 counts as present through 1050
            // and absent from 1051, yet stays in the map until a sweep or clear.
            if (System.currentTimeMillis() - time > mMaxCacheTime) {
                return false;
            }
            return true;
        }
    }

    public void clear() {
        synchronized (this) {
            mCache.clear();
        }
    }

    /**
     * Runs only from put, under the instance lock, using the same age test as isExist.
     */
    private void delete() {
        List<String> mDelete = new LinkedList<>();
        for (Map.Entry<String, Long> entry : mCache.entrySet()) {
            String key = entry.getKey();
            Long time = entry.getValue();
            if (System.currentTimeMillis() - time > mMaxCacheTime) {
                mDelete.add(key);
            }
        }
        for (String key : mDelete) {
            mCache.remove(key);
        }
    }

    /**
     * Takes effect on the next isExist or sweep; entries already stored are judged by the new
     * window.
     */
    public void setMaxCacheTime(long maxCacheTime) {
        mMaxCacheTime = maxCacheTime;
    }
}
