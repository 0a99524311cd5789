/*
 * Adds a progress indicator around a GsonSubscribe request: onStart shows it through a weakly held
 * ILoadingController, and onNext or onError hide it before the parent class runs the callbacks.
 */
package com.vallavel.hdlhttp.response;

import com.vallavel.hdlhttp.callback.ILoadingController;

import java.lang.ref.WeakReference;

public abstract class LoadingSubscriber<T> extends GsonSubscribe<T> {

    /**
     * 持有对话框引用,防止内存泄漏
     */
    private final WeakReference<ILoadingController> loadingReference;
    /**
     * Controls only showing; cancelProgress still runs on result or error when false.
     */
    private Boolean isOpenLoad = true;

    public LoadingSubscriber(ILoadingController loading) {
        this.loadingReference = new WeakReference<>(loading);
    }

    public LoadingSubscriber(ILoadingController loading, Boolean isOpenLoad) {
        this.loadingReference = new WeakReference<>(loading);
        this.isOpenLoad = isOpenLoad;
    }


    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The controller may already be collected, since only a weak reference is held; then
            // nothing is shown.
            if (isOpenLoad && loadingReference != null && loadingReference.get() != null) {
                loadingReference.get().showProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(String data) {
        //关闭对话框dismis（）
        try {
            if (loadingReference != null && loadingReference.get() != null) {
                // Progress is hidden before parsing, so onSuccess and onError run after it closes.
                loadingReference.get().cancelProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onNext(data);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (loadingReference != null && loadingReference.get() != null) {
                loadingReference.get().cancelProgress();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onError(e);
    }


}
