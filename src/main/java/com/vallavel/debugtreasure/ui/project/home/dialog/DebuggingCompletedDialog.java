/*
 * Shows a centred tip dialog with a title, one or two messages, two tip lines and an image, plus
 * confirm and cancel buttons and an optional checkbox row. The view fields are looked up in
 * onCreate through initView, so each showDialog overload calls show() first; show() creates the
 * dialog on first use and fills those fields before any text is set. Tapping the checkbox row
 * flips isCheck, and confirm hands that value to the listener. Both buttons dismiss the dialog
 * before notifying the listener.
 */
package com.vallavel.debugtreasure.ui.project.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallavel.debugtreasure.R;

public class DebuggingCompletedDialog extends Dialog {

    private Context mContext;

    private ImageView tipImageView;
    private LinearLayout no_longer_remind_ll;
    private TextView tip_1_tv, tip_2_tv, dialog_mes_tv, dialog_mes_2_tv, dialog_title_tv;

    /**
     * Mirrors the selected state of the checkbox row and starts false; nothing resets it between
     * shows, so a reused instance keeps the last choice.
     */
    private boolean isCheck;

    /**
     * Optional; while it is null the buttons only dismiss.
     */
    private OnDialogClickListener mDialogClickListener;

    public DebuggingCompletedDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        mContext = context;
    }

    public DebuggingCompletedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_debugging_completed_tip);
        // Window sizing is applied after setContentView so the wrap-content layout and centring
        // act on the inflated content.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

        // Dismisses first, then reports whether the checkbox row was selected at the moment of the
        // tap.
        findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            dismiss();
            if (mDialogClickListener != null) {
                mDialogClickListener.onConfirmClick(isCheck);
            }
        });

        findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dismiss();
            if (mDialogClickListener != null) {
                mDialogClickListener.onCancelClick();
            }
        });

        ImageView imageView = findViewById(R.id.checkbox_btn);

        LinearLayout delete_checkbox_ll = findViewById(R.id.checkbox_ll);
        // The row's selected flag is the source of truth; it is copied into isCheck and the
        // checkbox image so all three stay in step.
        delete_checkbox_ll.setOnClickListener(v -> {
            delete_checkbox_ll.setSelected(!delete_checkbox_ll.isSelected());
            isCheck = delete_checkbox_ll.isSelected();
            imageView.setSelected(isCheck);
        });

        // These fields stay null until onCreate has run, which is why callers must go through
        // showDialog rather than set text beforehand.
        no_longer_remind_ll = findViewById(R.id.no_longer_remind_ll);
        dialog_title_tv = findViewById(R.id.dialog_title_tv);
        dialog_mes_tv = findViewById(R.id.dialog_mes_tv);
        dialog_mes_2_tv = findViewById(R.id.dialog_mes_2_tv);

        tip_1_tv = findViewById(R.id.tip_1_tv);
        tip_2_tv = findViewById(R.id.tip_2_tv);

        tipImageView = findViewById(R.id.tip_imageView);
    }

    /**
     * Text variant: a null or empty content_2 counts as empty for TextUtils.isEmpty and hides the
     * second message; any other value is shown.
     */
    public void showDialog(boolean isShowNoLongerRemind, String title, String content, String content_2, String tip_1, String tip_2, int resId) {
        show();

        no_longer_remind_ll.setVisibility(isShowNoLongerRemind ? View.VISIBLE : View.GONE);
        dialog_title_tv.setText(title);

        dialog_mes_tv.setText(content);
        if (TextUtils.isEmpty(content_2)) {
            dialog_mes_2_tv.setVisibility(View.GONE);
        } else {
            dialog_mes_2_tv.setVisibility(View.VISIBLE);
            dialog_mes_2_tv.setText(content_2);
        }

        tip_1_tv.setText(tip_1);
        tip_2_tv.setText(tip_2);

        tipImageView.setImageResource(resId);
    }

    public void showDialog(boolean isShowNoLongerRemind, int title, int content, int tip_1, int tip_2, int resId) {
        // Passes -1 as the second message so the overload below hides it.
        showDialog(isShowNoLongerRemind, title, content, -1, tip_1, tip_2, resId);
    }

    public void showDialog(boolean isShowNoLongerRemind, int title, int content, int content_2, int tip_1, int tip_2, int resId) {
        show();

        no_longer_remind_ll.setVisibility(isShowNoLongerRemind ? View.VISIBLE : View.GONE);
        dialog_title_tv.setText(title);

        dialog_mes_tv.setText(content);
        // -1 means there is no second message
        if (content_2 == -1) {
            dialog_mes_2_tv.setVisibility(View.GONE);
        } else {
            dialog_mes_2_tv.setText(content_2);
            dialog_mes_2_tv.setVisibility(View.VISIBLE);
        }

        tip_1_tv.setText(tip_1);
        tip_2_tv.setText(tip_2);

        tipImageView.setImageResource(resId);
    }

    public void setDialogClickListener(OnDialogClickListener listener) {
        this.mDialogClickListener = listener;
    }

    public interface OnDialogClickListener {
        void onConfirmClick(boolean isCheck);
        void onCancelClick();
    }
}
