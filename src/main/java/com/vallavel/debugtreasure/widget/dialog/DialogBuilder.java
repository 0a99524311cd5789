/*
 * Builder that collects a title, a message, button texts, cancelability and a click listener, then
 * puts them together into a Dialog over a layout view. The setters store values and return the
 * builder for chaining, and nothing touches the views until build(). build() fills only the
 * non-blank texts, shows divider lines to match the buttons present, wires the button clicks and
 * sets the window width. Without an explicit layout the builder inflates dialog_custom_layout, and
 * every view is looked up by id, so a custom layout needs the same ids.
 */
package com.vallavel.debugtreasure.widget.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;

/**
 * 默认风格Dialog。
 */
public class DialogBuilder {
    private Context context;
    //主题id
    private int themeResId;
    /**
     * The content view the dialog is built around. build() searches it for title_tv, message_tv,
     * the two buttons and both divider lines.
     */
    private View layout;

    private boolean cancelable = true;
    private CharSequence title;
    private CharSequence message;
    private CharSequence cancelText;
    private CharSequence confirmText;

    private OnDialogClickListener mDialogClickListener;

    public interface OnDialogClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public DialogBuilder setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    // 自定义视图
    public DialogBuilder(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    public DialogBuilder(Context context) {
        this(context, R.style.dialog_alert_style);
    }

    public DialogBuilder(Context context, int themeResId) {
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.dialog_custom_layout, null));
    }

    public DialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder title(int res) {
        this.title = context.getString(res);
        return this;
    }

    public DialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder message(int res) {
        this.message = context.getString(res);
        return this;
    }

    public DialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogBuilder cancelText(int res) {
        this.cancelText = context.getString(res);
        return this;
    }

    public DialogBuilder confirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogBuilder confirmText(int res) {
        this.confirmText = context.getString(res);
        return this;
    }

    public DialogBuilder setDialogClickListener(OnDialogClickListener listener) {
        this.mDialogClickListener = listener;
        return this;
    }

    public Dialog build() {

        final Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar
                .LayoutParams.WRAP_CONTENT));
        setText(title, R.id.title_tv);
        setText(message, R.id.message_tv);
        setText(cancelText, R.id.cancel_btn);
        setText(confirmText, R.id.confirm_btn);
        // Example: cancelText null with confirmText "OK" shows line_2 only. Setting both texts
        // shows line_2 and also the line between the buttons.
        if (isValid(cancelText) || isValid(confirmText)) {
            layout.findViewById(R.id.line_2).setVisibility(View.VISIBLE);
        }
        if (isValid(cancelText) && isValid(confirmText)) {
            layout.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }

        // 不显示title时，消息字号设为16dp
        if (!isValid(title)) {
            ((TextView) layout.findViewById(R.id.message_tv)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        // 消息只有一行时居中显示
        TextView messageTv = layout.findViewById(R.id.message_tv);
        // The line count is only known after layout, so the check runs before drawing. Returning
        // true lets the draw go ahead, and the listener stays registered, so it checks again
        // before every draw.
        messageTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (messageTv.getLineCount() == 1) {
                    messageTv.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });

        // With no listener set, the buttons get no click handler here, so pressing them neither
        // reports nor dismisses.
        if (mDialogClickListener != null) {
            layout.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
                mDialogClickListener.onConfirmClick();
                dialog.dismiss();
            });

            layout.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
                mDialogClickListener.onCancelClick();
                dialog.dismiss();
            });
        }

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 80 percent of the screen width, truncated to an int: a 1080-pixel-wide
        // display gives 864 pixels.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    /**
     * A blank value leaves the view untouched, so it keeps whatever visibility the layout gives
     * it.
     */
    private void setText(CharSequence s, int id) {
        if (isValid(s)) {
            TextView textView = layout.findViewById(id);
            textView.setText(s);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null, empty and whitespace-only values such as "  " all count as absent.
     */
    private boolean isValid(CharSequence cs) {
        return cs != null && !"".equals(cs.toString().trim());
    }
}
