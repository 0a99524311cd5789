/*
 * Base fragment that inflates or adopts its content view and delays onBindView and EventBus
 * registration until the fragment is first seen in the STARTED state. dispatchVisible makes that
 * check from onResume and from a post delayed 200 ms after view creation. The one-time guard is
 * reset in onDestroyView, so a recreated view is bound again. It also offers separate lazily built
 * general, data-fetch and device loading dialogs. Its visibility, navigation and dimming helpers
 * do nothing while the activity reference is null.
 */
package com.vallavel.debugtreasure.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.dialog.DeviceLoadingDialog;
import com.vallavel.debugtreasure.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

public abstract class BaseFragment extends Fragment implements IBaseView {


    protected FragmentActivity _mActivity;

    /**
     * The root returned by onCreateView; null when getContentView is neither a layout id nor a
     * View.
     */
    protected View mContainerView;

    private LoadingDialog loadingDialog;

    private LoadingDialog loadingGetDataDialog;//获取数据专用Loading

    private DeviceLoadingDialog deviceLoadingDialog;

    /**
     * True until onLazyInitView has run for the current view; onDestroyView sets it back.
     */
    private boolean isFirst = true;//默认第一次启动

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        if (getContentView() instanceof Integer) {
            view = inflater.inflate((Integer) getContentView(), container, false);
        } else if (getContentView() instanceof View) {
            view = (View) getContentView();
            // Any layout params the supplied View had are replaced with full-size FrameLayout
            // params.
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mContainerView = view;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _mActivity = getActivity();
        // The delayed call gives the lazy init another chance for fragments whose check from
        // onResume did not pass.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatchVisible();
            }
        }, 200L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment's lifecycle moves to RESUMED only after onResume returns, so the state is
        // still STARTED here and the check in dispatchVisible can pass.
        dispatchVisible();
    }

    /**
     * 分发可见事件
     */
    protected void dispatchVisible() {
        // Proceeds when there is no parent, when the parent is resumed, or when the parent is not
        // being removed.
        if ((getParentFragment() == null || (getParentFragment().isResumed() || !getParentFragment().isRemoving()))) {
            // The state must equal STARTED exactly, so a RESUMED or CREATED fragment is skipped;
            // isFirst limits the init to once per view.
            if (this.getLifecycle().getCurrentState() == Lifecycle.State.STARTED && isFirst && getView() != null) {
                // onBindView receives the fragment's arguments as its Bundle, not saved instance
                // state.
                onLazyInitView(getArguments());//执行初始化赋值
                isFirst = false;
            }
        }
    }

    /**
     * 初始化数据方法
     *
     * @param savedInstanceState
     */
    protected void onLazyInitView(@Nullable Bundle savedInstanceState) {
        onBindView(savedInstanceState);
        registerEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _mActivity = null;
        // Reset so the next view created for this fragment is bound and registered again.
        isFirst = true;
        unregisterEventBus();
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

    /**
     * Empty handler that lets EventBus accept the registration made in onLazyInitView; subclasses
     * override it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMessage(BaseEvent event) {

    }

    public void  setViewVisible(View view) {
        // Does nothing while _mActivity is null, that is, before onAttach or after onDestroyView.
        if (view.getVisibility() != View.VISIBLE && _mActivity != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    //设置view为GONE时调用
    protected void setViewGone(View view) {
        if (view.getVisibility() != View.GONE && _mActivity != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void startActivity(Class<?> clz) {
        if (_mActivity != null) {
            startActivity(new Intent(_mActivity, clz));
        }
    }

    protected LoadingDialog getLoadingDialog() {
        if (loadingDialog == null && _mActivity != null) {
            loadingDialog = new LoadingDialog(_mActivity, R.style.loading_dialog);
        }
        return loadingDialog;
    }

    /**
     * A separate instance from getLoadingDialog, so hideLoading and hideGetDataLoading close
     * different dialogs.
     */
    public LoadingDialog getLoadingGetDataDialog() {
        if (loadingGetDataDialog == null && _mActivity != null) {
            loadingGetDataDialog = new LoadingDialog(_mActivity, R.style.loading_dialog);
        }
        return loadingGetDataDialog;
    }

    protected DeviceLoadingDialog getDeviceLoadingDialog() {
        if (deviceLoadingDialog == null && _mActivity != null) {
            deviceLoadingDialog = new DeviceLoadingDialog(_mActivity, R.style.loading_dialog);
        }
        return deviceLoadingDialog;
    }

    /**
     * If no dialog has been built yet, this must be called while _mActivity is set, because the
     * getter returns null otherwise.
     */
    public void showLoading() {
        this.getLoadingDialog().start();
    }

    public void showDeviceLoading() {
        this.getDeviceLoadingDialog().start();
    }

    protected void showLoading(String desc) {
        this.getLoadingDialog().start();
        this.getLoadingDialog().setText(desc);
    }

    protected void showGetDataLoading(String desc) {
        this.getLoadingGetDataDialog().startTouchNotGone();
        this.getLoadingGetDataDialog().setText(desc);
    }

    protected void showDeviceLoading(String desc) {
        this.getDeviceLoadingDialog().start();
        this.getDeviceLoadingDialog().setText(desc);
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.stop();
        }
    }

    protected void hideGetDataLoading() {
        if (loadingGetDataDialog != null && loadingGetDataDialog.isShowing()) {
            loadingGetDataDialog.stop();
        }
    }

    protected void hideDeviceLoading() {
        if (deviceLoadingDialog != null && deviceLoadingDialog.isShowing()) {
            deviceLoadingDialog.stop();
        }
    }

    protected void backgroundAlpha(float bgAlpha) {
        if (_mActivity != null) {
            WindowManager.LayoutParams lp = _mActivity.getWindow().getAttributes();
            _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.alpha = bgAlpha;
            _mActivity.getWindow().setAttributes(lp);
        }
    }

    /**
     * True when the configured locale's language code ends with "zh"; for example, "zh" gives true
     * and "en" gives false.
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }


}
