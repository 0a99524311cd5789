/*
 * Parses a raw JSON response into a BaseInfo envelope and sends it to one of two subclass hooks.
 * onNext parses with the subclass's type argument, and onSuccess checks the code. onError wraps
 * transport or parsing failures. Because both are final, subclasses implement only onResponse for
 * code 0 and onFailure for the rest, and debug builds also toast each failure message.
 */
package com.vallavel.linkpm.sdk.core.response;

import com.vallavel.hdlhttp.callback.HxException;
import com.vallavel.hdlhttp.response.GsonSubscribe;
import com.vallavel.hdlhttp.utils.ParameterizedTypeImpl;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.sdk.link.common.utils.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 接口返回 基类
 */
public abstract class HDLResponse<K> extends GsonSubscribe<BaseInfo<K>> {

    @Override
    public void onNext(String string) {
        LogUtils.i("HDLResponse string : "+string);
        try {
            // Reads the type argument from the concrete subclass, so an anonymous new
            // HDLResponse<Foo>(){} yields Foo; if that superclass is not parameterized, no
            // callback fires at all.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType)type).getActualTypeArguments();
                BaseInfo<K> t = HDLGsonUtils.fromJson(string, new ParameterizedTypeImpl(BaseInfo.class,types, BaseInfo.class));
                // Runs inside the try, so an exception thrown by onResponse is caught below and
                // reported through onError and onFailure.
                onSuccess(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
            HxException exception = HxException.handleException(e);
            onError(exception);
        }
    }

    @Override
    public final void onSuccess(BaseInfo<K> t) {
        // Code 0 is the only success value; data is handed on as is, even when null.
        if(t.getCode() == 0) {
            onResponse(t.getData());
        } else {
            if (HDLLinkPMSdk.isDebugVersion()){
                HDLLinkPMSdk.showToast(t.getMessage());
            }
            onFailure(new HDLException(t.getCode(),t.getMessage()));
        }
    }

    @Override
    public final void onError(HxException e) {
        if (HDLLinkPMSdk.isDebugVersion()){
            HDLLinkPMSdk.showToast(e.getMsg());
        }
        onFailure(new HDLException(e));
    }

    /**
     * 请求成功但是后端返回的数据是错误的，如后端的接口异常错误，网络响应错误，token错误等业务相关的错误，不包括系统错误
     * @param throwable 自定义异常 HDLException
     */
    public abstract void onFailure(HDLException throwable);

    /**
     * 请求成功&返回的数据是正确的
     * @param t 后端返回的正确的业务数据
     */
    public abstract void onResponse(K t);
}
