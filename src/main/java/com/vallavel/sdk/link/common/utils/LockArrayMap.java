/*
 * ArrayMap whose put, get, containsKey and both remove forms run while holding the map's own
 * monitor. Other inherited operations, such as putAll or iteration, do not take that lock, so
 * callers that use them concurrently must synchronize on the map themselves.
 */
package com.vallavel.sdk.link.common.utils;

import androidx.collection.ArrayMap;

/**
 * 线程同步优化
 */
public class LockArrayMap<K, V> extends ArrayMap<K, V> {


    @Override
    public V put(K key, V value) {
        synchronized (this) {
            return super.put(key, value);
        }
    }

    @Override
    public boolean remove(Object key, Object value) {
        synchronized (this) {
            return super.remove(key, value);
        }
    }

    @Override
    public boolean containsKey(Object key) {
        synchronized (this) {
            return super.containsKey(key);
        }
    }

    @Override
    public V get(Object key) {
        synchronized (this) {
            return super.get(key);
        }
    }

    @Override
    public V remove(Object key) {
        synchronized (this) {
            return super.remove(key);
        }
    }
}
