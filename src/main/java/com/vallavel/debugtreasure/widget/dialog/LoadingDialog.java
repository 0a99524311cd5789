/*
 * Plain loading dialog that shows a waiting message in a wrap-content window. Construction
 * inflates the layout and sets the default text. start shows the dialog and lets both the back key
 * and an outside touch cancel it. startTouchNotGone keeps back-key cancel but ignores outside
 * touches. Both start methods do nothing while the dialog is already visible.
 */
package com.vallavel.debugtreasure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;

public class LoadingDialog extends Dialog {
    private TextView content;

    public LoadingDialog(Context context) {
        super(context);
        init(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init(Context context) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_loading);
        content = (TextView) findViewById(R.id.tv_load_dialog);

        // Sizes the window to its content instead of the theme default.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        content.setText(R.string.please_wait);
    }

    public void setText(String text) {
        if (null != content) {
            content.setText(text);
        }
    }

    public String getTest() {
        return content.getText().toString().trim();
    }

    /**
     * The cancel flags are reset on every showing because startTouchNotGone may have turned off
     * outside-touch cancel earlier.
     */
    public void start() {
        if (!isShowing()) {
            show();
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    //点击屏幕loading不消失
    public void startTouchNotGone() {
        if (!isShowing()) {
            show();
            setCancelable(true);
            setCanceledOnTouchOutside(false);
        }
    }

    public void stop() {
        dismiss();
        cancel();
    }

}
