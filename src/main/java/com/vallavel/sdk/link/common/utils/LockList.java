package com.vallavel.sdk.link.common.utils;

import java.util.ArrayList;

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
    public boolean contains(Object o) {
        synchronized (this) {
            return super.contains(o);
        }
    }
}
