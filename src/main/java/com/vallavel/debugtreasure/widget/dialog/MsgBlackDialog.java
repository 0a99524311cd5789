/*
 * Shows an operation-success tip dialog. One of the two initView methods must be called before
 * showing. The first inflates the layout and keeps the layout's own text, and the second also
 * replaces the tip text with the given string.
 */
package com.vallavel.debugtreasure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;

//操作成功提示弹框
public class MsgBlackDialog extends Dialog {

    private Context mContext;
    private View mView;

    public MsgBlackDialog(Context context) {
        super(context, R.style.dialog_alert_style_privacy_policy_and_service_agreement);
        this.mContext = context;
    }

    public void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_option_success, null);
        setContentView(mView);
    }

    public void initView(String str) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_option_success, null);
        setContentView(mView);
        TextView tv = mView.findViewById(R.id.tip_msg_tv);
        tv.setText(str);
    }
}
