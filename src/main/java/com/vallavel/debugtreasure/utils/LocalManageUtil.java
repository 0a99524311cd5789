package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: a system language of "zh" keeps the system locale (Chinese), any other
 * system language gives English. There is no stored choice.
 */
public class LocalManageUtil {

    /**
     * The locale of the system, not the one the app applied to its own resources.
     */
    public static Locale getSystemLocale(Context context) {
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * Applies the app's locale to the context's resources and returns a context whose
     * configuration carries it.
     */
    public static Context setLocal(Context context) {
        Locale systemLocale = getSystemLocale(context);
        Locale locale = systemLocale.getLanguage().equals("zh") ? systemLocale : Locale.ENGLISH;
        updateResources(context, locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Switches the context's own resources to the locale, in place.
     */
    public static void updateResources(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
