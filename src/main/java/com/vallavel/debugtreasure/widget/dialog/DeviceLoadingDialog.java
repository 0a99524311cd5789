/*
 * Loading dialog that shows a text and a frame animation on an image view. Construction inflates
 * the layout and sets the default bind description. Each start variant creates a new
 * FrameAnimation, shows the dialog and sets its own cancel rules, and dismiss stops the animation
 * again. The start variants do nothing while the dialog is already showing, so repeated calls do
 * not stack animations.
 */
package com.vallavel.debugtreasure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.FrameAnimation;

public class DeviceLoadingDialog extends Dialog {
    private TextView content;

    /**
     * Holds the animation from the latest start call so dismiss can stop it. It is null until the
     * first start.
     */
    private FrameAnimation frameAnimationing;

    private ImageView loadIv;

    private Context mContext;

    public DeviceLoadingDialog(Context context) {
        super(context);
        init(context);
    }

    public DeviceLoadingDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init(Context context) {
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_device_loading);
        content = (TextView) findViewById(R.id.tv_load_dialog);
        loadIv = findViewById(R.id.load_iv);

        // Wraps content in both directions so the window sizes to the loading box instead of the
        // theme default.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        content.setText(R.string.bind_desc);
    }

    public void setText(String text) {
        if (null != content) {
            content.setText(text);
        }
    }

    public String getTest() {
        return content.getText().toString().trim();
    }

    public void start() {
        if (!isShowing()) {
            frameAnimationing = new FrameAnimation(loadIv,FrameAnimation.getStartRes(mContext),250, true);
            show();
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    //由参数决定loading能否取消、点击屏幕是否消失
    public void start(boolean isCancel) {
        if (!isShowing()) {
            frameAnimationing = new FrameAnimation(loadIv,FrameAnimation.getStartRes(mContext),250, true);
            show();
            setCancelable(isCancel);
            setCanceledOnTouchOutside(isCancel);
        }
    }

    //点击屏幕loading不消失 不能取消
    public void startTouchNotGone() {
        if (!isShowing()) {
            frameAnimationing = new FrameAnimation(loadIv,FrameAnimation.getStartRes(mContext),250, true);
            show();
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Stops the current animation after the window goes away. stop(), the back key and outside
     * touches all reach this method, since cancel() dismisses.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (frameAnimationing != null) {
            frameAnimationing.setStop(true);
        }
    }

    public void stop() {
        dismiss();
        cancel();
    }

}
