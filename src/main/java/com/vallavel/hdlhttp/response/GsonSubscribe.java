/*
 * Subscriber that turns a raw String response into the subscriber's type argument and reports it
 * through ICallBack. The constructor captures the type argument once; onNext returns the string
 * directly, parses JSON with Gson, or passes null, and routes parse failures to onError as
 * HxException. Transport errors arrive through onError(Throwable), which classifies them, then
 * disposes via onComplete.
 */
package com.vallavel.hdlhttp.response;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.vallavel.hdlhttp.callback.HxException;
import com.vallavel.hdlhttp.callback.ICallBack;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @description: 返回gson解析的Subscribe
 */
public abstract class GsonSubscribe<T> extends DisposableSubscriber<String> implements ICallBack<T>, Serializable {
    protected Type mType;

    /**
     * Reads the type argument of the runtime class's direct superclass, e.g. new
     * GsonSubscribe<User>(){} gives mType = User; an unparameterized subclass leaves mType as the
     * superclass type itself.
     */
    public GsonSubscribe() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            mType = ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            mType = type;
        }
    }


    @Override
    public void onNext(String data) {
        // A String target skips JSON parsing and passes the body through unchanged.
        if (String.class == mType) {
            onSuccess((T) data);
        } else if (!TextUtils.isEmpty(data)) {
            JsonElement jsonElement;
            try {
                jsonElement = JsonParser.parseString(data);
            } catch (Exception e) {
                e.printStackTrace();
                onError(HxException.handleException(e));
                return;
            }
            if (jsonElement != null) {
                try {
                    onSuccess(GsonConvert.getGson().fromJson(jsonElement, mType));
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(HxException.handleException(e));
                }
            } else {
                onSuccess(null);
            }
        } else {
            // A null or empty body reports success with null rather than an error.
            onSuccess(null);
        }
    }

    /**
     * After reporting the classified error, onComplete disposes this subscriber.
     */
    @Override
    public void onError(Throwable e) {
        onError(HxException.handleException(e));
        onComplete();
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            dispose();
        }
    }


}
