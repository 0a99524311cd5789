/*
 * Shows a confirmation dialog for switching the debugging person, with a title, a name, a phone
 * number and an avatar, plus cancel and confirm buttons. The caller builds it with a listener and
 * then calls initView before showing it, because initView inflates the layout and sets it as the
 * content. Each button reports to the listener first and then dismisses the dialog.
 */
package com.vallavel.debugtreasure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.widget.CircleImageView;

//调试员切换弹框
public class DebugerChangeOptionDialog extends Dialog {

    private Context mContext;
    private View mView;
    ClickListener clickListener;

    public interface ClickListener {
        void onCancel();

        void onConfirm();
    }

    public DebugerChangeOptionDialog(Context context, ClickListener clickListener) {
        super(context, R.style.dialog_alert_style_privacy_policy_and_service_agreement);
        this.mContext = context;
        this.clickListener = clickListener;
    }

    /**
     * Must run before show(). Calling it again inflates a fresh view and replaces the content, so
     * the old button handlers are dropped.
     */
    public void initView(String title, String name, String phone, String headUrl) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_debuger_change_option, null);
        setContentView(mView);

        TextView titleTv = mView.findViewById(R.id.title_tv);
        TextView nameTv = mView.findViewById(R.id.name_tv);
        TextView phoneTv = mView.findViewById(R.id.phone_tv);
        CircleImageView headIv = mView.findViewById(R.id.iv_header);

        titleTv.setText(title);
        nameTv.setText(name);
        phoneTv.setText(phone);
        // Only a value containing "http" is loaded from the network. An empty or null URL falls
        // back to the default header drawable, and so does a bare file name such as "a.png".
        if (TextUtils.isEmpty(headUrl)) {
            GlideUtils.LoadImg(mContext, R.drawable.ic_header_default, headIv);
        } else if (headUrl.contains("http")) {
            GlideUtils.LoadImg(mContext, headUrl, headIv);
        } else {
            GlideUtils.LoadImg(mContext, R.drawable.ic_header_default, headIv);
        }

        TextView cancelTv = mView.findViewById(R.id.cancel_tv);
        TextView confirmTv = mView.findViewById(R.id.confirm_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onCancel();
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onConfirm();
                dismiss();
            }
        });
    }
}
