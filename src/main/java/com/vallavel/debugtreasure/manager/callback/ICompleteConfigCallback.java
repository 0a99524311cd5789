/*
 * Callback reporting integer progress and a final success, extending IBaseCallBack's contract.
 */
package com.vallavel.debugtreasure.manager.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;

public interface ICompleteConfigCallback extends IBaseCallBack {
    /**
     * 进度
     */
    void onProgress(int progress);

    /**
     * 成功
     */
    void onSuccess();
}
