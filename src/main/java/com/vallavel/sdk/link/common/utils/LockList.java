package com.vallavel.sdk.link.common.utils;

import java.util.ArrayList;

/**
 * The overrides lock on the list itself, so a caller that iterates holds that lock
 * (synchronized (list)) for the whole loop.
 */
public class LockList<T> extends ArrayList<T> {

    @Override
    public boolean add(T t) {
        synchronized (this) {
            return super.add(t);
        }
    }

    @Override
    public T remove(int index) {
        synchronized (this) {
            return super.remove(index);
        }
    }

    @Override
    public boolean remove(Object o) {
        synchronized (this) {
            return super.remove(o);
        }
    }

    @Override
    public T get(int index) {
        synchronized (this) {
            return super.get(index);
        }
    }


    @Override
    public boolean contains(Object o) {
        synchronized (this) {
            return super.contains(o);
        }
    }
}
