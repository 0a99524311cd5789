/*
 * Wraps startActivity with an explicit Intent to the target class. Extras are put under the
 * caller's keys, and some forms then finish the calling activity. Each call sets up and starts the
 * Intent in one step, so the target screen must read the same keys that were used here.
 */
package com.vallavel.debugtreasure.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens. The "start" forms finish the calling activity, the "startnofinish" forms keep
 * it. Extras are given as key, value pairs and read by the started screen with getStringExtra
 * (or getStringArrayListExtra for a list).
 */
public class IntentUtil {

    public static void start(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        // finish runs right after startActivity, so the calling screen is closed and Back from the
        // new screen does not return to it.
        activity.finish();
    }

    public static void startnofinish(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * The only finishing form that carries extras, and it takes exactly two string pairs.
     */
    public static void startwithbundle(Activity activity, Class<?> cls, String key1, String value1, String key2, String value2) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * A single string extra; the caller stays open underneath.
     */
    public static void startnofinishwithbundle(Activity activity, Class<?> cls, String key, String value) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    /**
     * Java chooses between this and the next overload by the type of value2: a String comes here,
     * and a List<String> goes to the list form.
     */
    public static void startnofinishwithbundle(Activity activity, Class<?> cls, String key1, String value1, String key2, String value2) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        activity.startActivity(intent);
    }

    public static void startnofinishwithbundle(Activity activity, Class<?> cls, String key1, String value1, String key2, List<String> value2) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key1, value1);
        // Copied into a new ArrayList because putStringArrayListExtra accepts only that type. A
        // null list throws NullPointerException in the copy constructor.
        intent.putStringArrayListExtra(key2, new ArrayList<>(value2));
        activity.startActivity(intent);
    }
}
