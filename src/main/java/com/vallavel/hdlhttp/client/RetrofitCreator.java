/*
 * Lazily builds and caches one RequestService for the whole process, configured from
 * HxHttpConfig's base URL and OkHttp client, with scalar conversion and a synchronous RxJava 3
 * adapter.
 */
package com.vallavel.hdlhttp.client;

import com.vallavel.hdlhttp.HxHttpConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitCreator {
    /**
     * volatile lets the double-checked locking in getRequest publish the fully built service to
     * other threads.
     */
    private static volatile RequestService service = null;

    public static RequestService getRequest() {
        if (service == null) {
            synchronized (RequestService.class) {
                if (service == null) {
                    // Base URL and client are read only on this first build; later HxHttpConfig
                    // changes do not reach the cached service. The synchronous adapter runs each
                    // call on the subscribing thread, so callers pick the scheduler.
                    service = new Retrofit.Builder()
                            .baseUrl(HxHttpConfig.getInstance().getBaseUrl())
                            .client(HxHttpConfig.getInstance().getClient())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                            .build()
                            .create(RequestService.class);
                }
            }
        }
        return service;
    }


}
