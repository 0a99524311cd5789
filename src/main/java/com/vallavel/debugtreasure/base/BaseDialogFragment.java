/*
 * Base dialog fragment that builds its content from getContentView, binds it and joins the default
 * EventBus once the view exists, then leaves the bus and hides the soft keyboard when the view is
 * destroyed. Window gravity, size, dimming, background and animation are kept in fields and
 * applied to the dialog window in every onStart. show only unhides an existing fragment with the
 * same tag or an already added instance, so repeated calls do not add a second copy. dismiss falls
 * back to the state-loss variant when the normal one throws.
 */
package com.vallavel.debugtreasure.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialogFragment extends DialogFragment implements IBaseView {

    public boolean isCanceledTouch = true;
    protected FragmentActivity _mActivity;
    private int gravity = Gravity.CENTER;
    private int height = WindowManager.LayoutParams.MATCH_PARENT;
    private int width = WindowManager.LayoutParams.MATCH_PARENT;
    /**
     * With the default 0 the window is flagged to dim but nothing behind it darkens; values toward
     * 1 give a darker backdrop.
     */
    private float dimAmount = 0f;//窗口阴影
    /**
     * Null by default, and initDialog passes it to setBackgroundDrawable as is, leaving the window
     * with no background drawable.
     */
    private Drawable bg;
    /**
     * Animation style resource; it is unboxed in initDialog, so it must not be set to null.
     */
    private Integer windowAnim = -1;

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getDialogHeight() {
        return height;
    }

    public void setDialogHeight(int height) {
        this.height = height;
    }

    public int getDialogWidth() {
        return width;
    }

    public void setDialogWidth(int width) {
        this.width = width;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public Drawable getBg() {
        return bg;
    }

    public void setBg(Drawable bg) {
        this.bg = bg;
    }

    public Integer getWindowAnim() {
        return windowAnim;
    }

    public void setWindowAnim(Integer windowAnim) {
        this.windowAnim = windowAnim;
    }

    public boolean isCanceledTouch() {
        return isCanceledTouch;
    }

    public void setCanceledTouch(boolean canceledTouch) {
        isCanceledTouch = canceledTouch;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass result is kept when getContentView returns neither an Integer nor a View;
        // because getContentView is called more than once here, it should return the same object
        // each time.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (getContentView() instanceof Integer) {
            contentView = inflater.inflate((Integer) getContentView(), container, false);
        } else if (getContentView() instanceof View) {
            contentView = (View) getContentView();
        }
        return contentView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view already exists here, so onBindView can look up child views; bus registration
        // comes after binding.
        onBindView(savedInstanceState);
        registerEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
        // _mActivity is set in onAttach and not cleared here, so the keyboard is hidden for
        // whichever view has focus in the host activity.
        hideSoftKeyBoard(_mActivity);
    }

    /**
     * Copies the stored fields onto the dialog window; does nothing when the fragment has no
     * dialog, and skips the window settings when the window is null.
     */
    private void initDialog() {
        //dialog style
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            getDialog().setCanceledOnTouchOutside(isCanceledTouch);
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = getGravity();
                lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.height = getDialogHeight();
                lp.width = getDialogWidth();
                lp.dimAmount = getDimAmount();
                dialogWindow.setBackgroundDrawable(getBg());
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(getWindowAnim()); //设置转场动画
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the attributes reach the live
        // window and are reapplied on each restart.
        initDialog();
    }

    /**
     * One tag per subclass, so show(manager) keeps at most one instance of each dialog class under
     * that tag.
     */
    public String getShowTag() {
        return getClass().getSimpleName();
    }

    public void show(FragmentManager manager) {
        show(manager, getShowTag());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentManager fragmentManager = new WeakReference<>(manager).get();
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.isDestroyed()) {
            return;
        }
        // A null or empty tag skips this lookup; otherwise an existing fragment with the tag is
        // only unhidden, never replaced, and this instance is not added.
        if (!TextUtils.isEmpty(tag)) {
            Fragment tagFragment = fragmentManager.findFragmentByTag(tag);
            if (tagFragment != null) {
                if (tagFragment.isHidden()) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.show(tagFragment).commitAllowingStateLoss();
                }
                return;
            }
        }
        // This same instance, already added and possibly under another tag, is only unhidden.
        if (isAdded()) {
            if (this.isHidden()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.show(this).commitAllowingStateLoss();
            }
            return;
        }
        try {
            FragmentTransaction ft2 = fragmentManager.beginTransaction();
            ft2.add(this, tag);
            ft2.commitNowAllowingStateLoss();
        } catch (Exception e) {
            // The manager may already be executing transactions, so the add is queued instead.
            try {
                fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    private void hideSoftKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View localView = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localView != null && imm != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void dismiss() {
        try {
            // dismiss throws once the host has saved its state; the fallback dismisses anyway, and
            // the change may be lost on restore.
            super.dismiss();
        } catch (Exception ex) {
            super.dismissAllowingStateLoss();
        }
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
     * Empty handler so EventBus accepts the registration made in onViewCreated; subclasses
     * override it for BaseEvent posts.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMessage(BaseEvent event) {

    }
}
