package com.vallavel.debugtreasure.start;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * What Android's runtime allows and the JVM does not: reflection may call a public method of a class
 * that is not public (ART checks only the member's own modifiers). EventBus calls its subscribers'
 * public methods so, and an anonymous listener of the app subscribes (HomeDetailsActivity's "use
 * template"): the methods EventBus has found are made callable here, as they are on a phone.
 */
public final class ArtReflection {
    private ArtReflection() {
    }

    public static void subscribersReachable() {
        Map<Class<?>, List<?>> found = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(EventBus.class.getClassLoader(), "org.greenrobot.eventbus.SubscriberMethodFinder"), "METHOD_CACHE");
        for (List<?> methods : found.values()) {
            for (Object m : methods) {
                Method method = ReflectionHelpers.getField(m, "method");
                if (!method.isAccessible()) method.setAccessible(true);
            }
        }
    }
}
