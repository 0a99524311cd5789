/*
 * Base activity that sets its content from getContentView, then calls onBindView and joins the
 * default EventBus. In onDestroy it reverses the EventBus, app-manager and link SDK registrations
 * and hides its dialogs. Subclasses get lazily built loading dialogs, dp/px conversion, window
 * dimming and view visibility helpers. Link SDK messages reach a subclass only after it calls
 * initOnMessage, which registers this activity for all topics; onMessage then forwards each
 * LinkResponse to the stored listener.
 */
package com.vallavel.debugtreasure.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.AppManagerUtils;
import com.vallavel.debugtreasure.utils.LocalManageUtil;
import com.vallavel.debugtreasure.widget.dialog.DeviceLoadingDialog;
import com.vallavel.debugtreasure.widget.dialog.LoadingDialog;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.core.bean.LinkResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView, EventListener {

    /**
     * Set in onCreate and cleared in onDestroy; the dialog getters and backgroundAlpha check it
     * for null.
     */
    protected Activity _mActivity;

    private LoadingDialog loadingDialog;

    private DeviceLoadingDialog deviceLoadingDialog;

    private EventListener eventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _mActivity = this;
        Object object = getContentView();
        AppManagerUtils.getAppManager().addActivity(this);
        // getContentView may return a layout resource id (a boxed Integer) or a ready View;
        // anything else, including null, throws.
        if (object instanceof Integer) {
            int layoutResId = (int) object;
            setContentView(layoutResId);
        } else if (object instanceof View) {
            View rootView = (View) object;
            setContentView(rootView);
        } else {
            throw new RuntimeException("getContentView() should be a @LayoutRes or a View");
        }
        // onBindView runs after setContentView, so subclasses can find their views there; EventBus
        // registration follows binding.
        onBindView(savedInstanceState);
        registerEventBus();
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HDLLinkLocalSdk.getInstance().removeAllTopicsListener(this);
        _mActivity = null;
        unregisterEventBus();
        AppManagerUtils.getAppManager().removeActivity(this);
        // The dialogs are hidden through their fields directly, so clearing _mActivity above does
        // not stop them from being dismissed.
        hideLoading();
        hideDeviceLoading();
    }

    public void  setViewVisible(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    //设置view为GONE时调用
    protected void setViewGone(View view) {
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    protected void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * Rounds half up for positive input: at density 2.0, 10.3dp gives 10.3*2+0.5 = 21.1, returned
     * as 21.
     */
    public int dip2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    ///返回dp值
    public int px2dip(float pxValue) {
        // Inverse of dip2px with the same rounding: 25px at density 1.5 gives 16.67+0.5, returned
        // as 17.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Builds the dialog on first use and reuses it after that; if none was built yet and
     * _mActivity is already null, it returns null.
     */
    protected LoadingDialog getLoadingDialog() {
        if (loadingDialog == null && _mActivity != null) {
            loadingDialog = new LoadingDialog(_mActivity, R.style.loading_dialog);
        }
        return loadingDialog;
    }

    protected DeviceLoadingDialog getDeviceLoadingDialog() {
        if (deviceLoadingDialog == null && _mActivity != null) {
            deviceLoadingDialog = new DeviceLoadingDialog(_mActivity, R.style.loading_dialog);
        }
        return deviceLoadingDialog;
    }

    protected void showLoading() {
        this.getLoadingDialog().start();
    }

    protected void showDeviceLoading() {
        this.getDeviceLoadingDialog().start();
    }

    protected void ShowLoading(boolean isLocal) {
        this.getDeviceLoadingDialog().start(isLocal);
    }

    protected void showLoading(String desc) {
        this.getLoadingDialog().start();
        this.getLoadingDialog().setText(desc);
    }

    public void showDeviceLoading(String desc) {
        this.getDeviceLoadingDialog().start();
        this.getDeviceLoadingDialog().setText(desc);
    }

    /**
     * Cancelability is set on the shared dialog instance, so it stays in effect for later
     * showDeviceLoading calls.
     */
    public void showDeviceLoading(String desc, boolean isCancelable) {
        this.getDeviceLoadingDialog().start();
        this.getDeviceLoadingDialog().setText(desc);
        this.getDeviceLoadingDialog().setCancelable(isCancelable);
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.stop();
        }
    }

    public void hideDeviceLoading() {
        if (deviceLoadingDialog != null && deviceLoadingDialog.isShowing()) {
            deviceLoadingDialog.stop();
        }
    }

    /**
     * bgAlpha becomes the window's alpha, from 0 (fully transparent) to 1 (opaque);
     * FLAG_DIM_BEHIND is added on every call and not removed here.
     */
    protected void backgroundAlpha(float bgAlpha) {
        if (_mActivity != null) {
            WindowManager.LayoutParams lp = _mActivity.getWindow().getAttributes();
            _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.alpha = bgAlpha;
            _mActivity.getWindow().setAttributes(lp);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The context from LocalManageUtil.setLocal must replace newBase before
        // super.attachBaseContext, because the activity's resources come from that base context.
        newBase = LocalManageUtil.setLocal(newBase);
        super.attachBaseContext(newBase);
    }

    /**
     * Only the first listener is kept and later calls return early; the SDK registers the activity
     * itself, not the listener.
     */
    protected void initOnMessage(EventListener listener) {
        if (eventListener != null) {
            return;
        }
        eventListener = listener;
        HDLLinkLocalSdk.getInstance().registerAllTopicsListener(this);
    }


    @Override
    public void onMessage(Object response) {
        if (response instanceof LinkResponse) {
            LinkResponse linkResponse = (LinkResponse) response;
            if (eventListener != null) {
                eventListener.onMessage(linkResponse);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMessage(BaseEvent event) {

    }
}
