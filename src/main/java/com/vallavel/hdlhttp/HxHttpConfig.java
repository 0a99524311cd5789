package com.vallavel.hdlhttp;

import android.app.Application;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds what the HTTP layer needs: the application (for strings), the base URL that Retrofit is
 * built with, and the OkHttp client with the interceptors added here.
 */
public class HxHttpConfig {

    private static volatile HxHttpConfig instance;

    private Application context;
    private String baseUrl;
    private final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private OkHttpClient client;

    public static HxHttpConfig getInstance() {
        if (instance == null) {
            synchronized (HxHttpConfig.class) {
                if (instance == null) {
                    instance = new HxHttpConfig();
                }
            }
        }
        return instance;
    }

    public HxHttpConfig init(Application context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Interceptors run in the order they are added.
     */
    public synchronized HxHttpConfig addInterceptor(Interceptor... interceptors) {
        for (Interceptor interceptor : interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        // The next getClient builds a client that includes these.
        client = null;
        return this;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = clientBuilder.build();
        }
        return client;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
