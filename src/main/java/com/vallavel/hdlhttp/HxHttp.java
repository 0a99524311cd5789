package com.vallavel.hdlhttp;

import android.os.Handler;
import android.os.Looper;

import com.vallavel.hdlhttp.client.RetrofitCreator;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * One request, built with {@link #builder()}: HxHttp.builder().url(u).raw(json).build().post().
 * The url may be absolute, or relative to HxHttpConfig's base URL.
 */
public class HxHttp {

    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    /**
     * Runs each task on Android's main thread.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private final String url;
    private final String raw;
    private final Map<String, String> params;
    private final Map<String, Object> headers;
    private final File file;
    private final String fileKey;

    private HxHttp(Builder builder) {
        this.url = builder.url;
        this.raw = builder.raw;
        this.params = builder.params;
        this.headers = builder.headers;
        this.file = builder.file;
        this.fileKey = builder.fileKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * POST, sent on an IO thread; the result arrives on the main thread. With raw set the body is
     * that JSON, otherwise the params go as a form (an empty form when there are none).
     */
    public Flowable<String> post() {
        return onMainThread(executePost());
    }

    /**
     * The same POST, run on the subscribing thread: subscribeWith returns after the callback.
     */
    public Flowable<String> executePost() {
        if (raw != null) {
            return holdingMaps(RetrofitCreator.getRequest().postRaw(getHeaders(), url, RequestBody.create(raw, JSON)));
        }
        return holdingMaps(RetrofitCreator.getRequest().post(getHeaders(), url, new WeakHashMap<String, Object>(params)));
    }

    /**
     * Multipart POST of the file, with the params as further parts.
     */
    public Flowable<String> upload() {
        MultipartBody.Part part = MultipartBody.Part.createFormData(fileKey, file.getName(), RequestBody.create(file, FILE));
        return onMainThread(holdingMaps(RetrofitCreator.getRequest().upload(getHeaders(), url, new WeakHashMap<String, String>(params), part)));
    }

    /**
     * Streaming GET; the body is read by the subscriber.
     */
    public Flowable<ResponseBody> download() {
        return onMainThread(holdingMaps(RetrofitCreator.getRequest().download(getHeaders(), url, new WeakHashMap<String, Object>(params))));
    }

    private WeakHashMap<String, Object> getHeaders() {
        return new WeakHashMap<>(headers);
    }

    /**
     * Keeps this request's maps, and so the keys of their weak copies, reachable while the stream runs.
     */
    private <T> Flowable<T> holdingMaps(Flowable<T> flowable) {
        return flowable.doFinally(() -> {
            params.size();
            headers.size();
        });
    }

    private static <T> Flowable<T> onMainThread(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }

    public static class Builder {
        private String url;
        private String raw;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, Object> headers = new LinkedHashMap<>();
        private File file;
        private String fileKey;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * A JSON body.
         */
        public Builder raw(String raw) {
            this.raw = raw;
            return this;
        }

        /**
         * A form field.
         */
        public Builder params(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder headers(String key, int value) {
            headers.put(key, value);
            return this;
        }

        /**
         * The file to upload, as the part named "file".
         */
        public Builder file(File file) {
            return file(file, "file");
        }

        public Builder file(File file, String fileKey) {
            this.file = file;
            this.fileKey = fileKey;
            return this;
        }

        public HxHttp build() {
            return new HxHttp(this);
        }
    }
}
