/*
 * Routes messages to listeners by topic string within one process. Listeners live in a static map
 * from topic to list, plus a static list that receives every message. post compares the given
 * topic with each key through isMatch and hands each listener call to
 * ThreadToolUtils.runOnUiThread as its own Runnable. Registration and clearing happen at once
 * under the instance lock, while the remove methods queue their work on a two-thread pool that
 * takes the same lock, so a post made just after a remove can still reach the removed listener.
 */
package com.vallavel.sdk.link.common.event;

import com.vallavel.sdk.link.common.utils.LockArrayMap;
import com.vallavel.sdk.link.common.utils.LockList;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class EventDispatcher {

    /**
     * Listeners here get every posted message whatever its topic; post delivers to them after the
     * per-topic listeners.
     */
    private static final LockList<EventListener> ALL_TOPICS_EVENT = new LockList<>();
    /**
     * Keys are topic strings, possibly with + segments; each list holds distinct listeners because
     * registration checks contains first.
     */
    private static final LockArrayMap<String, List<EventListener>> EVENT = new LockArrayMap<>();
    /**
     * Used by the three remove methods, so removals take effect only after the caller has
     * returned.
     */
    private static final ExecutorService ioThread = ThreadToolUtils.getInstance().newFixedThreadPool(2);

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * The holder class defers creating the instance until getInstance is first called; the
     * listener state is in static fields, so every caller shares it.
     */
    private static class SingletonInstance {
        private static final EventDispatcher INSTANCE = new EventDispatcher();
    }

    /**
     * Creates the list the first time a tag is seen, then adds the listener once; registering the
     * same listener twice under one tag leaves one entry and logs nothing the second time.
     */
    public synchronized void register(String tag, EventListener listener) {
        try {
            if (!EVENT.containsKey(tag)) {
                EVENT.put(tag, new ArrayList<EventListener>());
            }
            List<EventListener> listeners = EVENT.get(tag);
            if (listeners == null) {
                return;
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                String msg = String.format("增加订阅主题:%s,当前回调数量:%s", tag, listeners.size());
                LogUtils.i(msg);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Same as register, but without the log line.
     */
    public synchronized void registerIo(final String tag, final EventListener listener) {
        try {
            if (!EVENT.containsKey(tag)) {
                EVENT.put(tag, new ArrayList<EventListener>());
            }
            List<EventListener> listeners = EVENT.get(tag);
            if (listeners == null) {
                return;
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Drops the tag with all its listeners; the task runs after this method releases the lock and
     * then takes the same lock again.
     */
    public synchronized void remove(Object tag) {
        ioThread.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (EventDispatcher.this) {
                try {
                    if (EVENT.containsKey(tag)) {
                        EVENT.remove(tag);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                }
            }
        });
    }

    public synchronized void remove(final Object tag, final EventListener listener) {
        ioThread.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (EventDispatcher.this) {
                try {
                    if (EVENT.containsKey(tag)) {
                        List<EventListener> listeners = EVENT.get(tag);
                        // Only the listener is removed, and an emptied list stays in the map, so
                        // the tag still matches but has nobody to notify.
                        if (listeners == null || listeners.isEmpty()) {
                            return;
                        }
                        listeners.remove(listener);
                        String msg = String.format("移除订阅主题:%s,当前回调数量:%s", tag, listeners.size());
                        LogUtils.i(msg);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                }
            }
        });
    }

    /**
     * 匹配主题，"+"及第三段视为通配
     */
    boolean isMatch(String tag, String matchTag) {
        // The split keeps the leading empty segment, so in /user/g1/custom/device/list/get index 2
        // is g1; against /user/g2/custom/device/list/get the lengths are equal, the only
        // difference is at index 2, and the result is true.
        String[] split = tag.split("/");
        String[] matc = matchTag.split("/");
        if (split.length != matc.length) {
            return false;
        }
        for (int i = 0; i < split.length; i++) {
            if (!split[i].equals(matc[i])) {
                // Only + in tag, the first argument, acts as a wildcard; a + in matchTag must
                // match literally.
                if (!split[i].equals("+") && i != 2) {
                    return false;
                }
            }
        }
        return true;
    }

    public synchronized void post(String tag, final Object msg) {
        try {
            // Each registered key is passed as the wildcard side of isMatch, so one post can reach
            // several keys, such as a formatted key and one with + in the same place.
            Set<String> keys = EVENT.keySet();
            for (String key : keys) {
                if (!isMatch(key, tag)) {
                    continue;
                }
                final List<EventListener> listeners = EVENT.get(key);
                if (listeners == null || listeners.isEmpty()) {
                    continue;
                }
                for (final EventListener listener : listeners) {
                    // Each listener call is queued as a separate Runnable, and all of them receive
                    // the same msg reference.
                    ThreadToolUtils.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onMessage(msg);
                            }
                        }
                    });
                }
            }
            // All-topics listeners get the message even when no key matched.
            if (ALL_TOPICS_EVENT == null || ALL_TOPICS_EVENT.isEmpty()) {
                return;
            }
            for (final EventListener listener : ALL_TOPICS_EVENT) {
                ThreadToolUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onMessage(msg);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public synchronized void filePost() {
    }

    /**
     * 注册一个事件接收器,监听所有主题的事件分发.
     */
    public synchronized void registerAllTopicsListener(EventListener listener) {
        try {
            if (ALL_TOPICS_EVENT != null && !ALL_TOPICS_EVENT.contains(listener)) {
                ALL_TOPICS_EVENT.add(listener);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    public synchronized void removeAllTopicsListener(EventListener listener) {
        ioThread.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (EventDispatcher.this) {
                try {
                    if (ALL_TOPICS_EVENT == null || ALL_TOPICS_EVENT.isEmpty()) {
                        return;
                    }
                    ALL_TOPICS_EVENT.remove(listener);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                }
            }
        });
    }

    /**
     * Runs at once, unlike the remove methods, so removal tasks still queued afterwards find
     * nothing to remove.
     */
    public synchronized void clear() {
        ALL_TOPICS_EVENT.clear();
        EVENT.clear();
    }

    /**
     * shutdownNow drops any queued removal tasks; clear has already emptied both collections, so
     * nothing is left for them to remove.
     */
    public synchronized void release() {
        clear();
        ioThread.shutdownNow();
    }
}
