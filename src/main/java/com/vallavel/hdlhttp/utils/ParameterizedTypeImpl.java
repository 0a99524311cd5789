/*
 * Carries a raw class, its type arguments and an optional owner class, and returns them unchanged
 * through the ParameterizedType getters.
 */
package com.vallavel.hdlhttp.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A generic type built at run time, e.g. BaseInfo&lt;Foo&gt; from BaseInfo.class and {Foo.class}.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class raw;
    private final Type[] args;
    /**
     * May be null, as for a type that is not nested.
     */
    private final Class owner;

    public ParameterizedTypeImpl(Class raw, Type[] args, Class owner) {
        this.raw = raw;
        // A null argument array becomes an empty one, so getActualTypeArguments never returns
        // null.
        this.args = args != null ? args : new Type[0];
        this.owner = owner;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return owner;
    }
}
