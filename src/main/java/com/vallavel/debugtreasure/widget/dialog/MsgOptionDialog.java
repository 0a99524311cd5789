/*
 * Confirm or cancel dialog with a title and a content text. The caller passes a listener to the
 * constructor and must call initView before showing, since initView inflates, fills and wires the
 * layout. Each button calls its listener method first and then dismisses, so the listener runs
 * while the dialog is still on screen.
 */
package com.vallavel.debugtreasure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;

//带标题和内容的确认/取消弹框
public class MsgOptionDialog extends Dialog {

    private Context mContext;
    private View mView;
    ClickListener clickListener;

    public interface ClickListener {
        void onCancel();

        void onConfirm();
    }

    public MsgOptionDialog(Context context, ClickListener clickListener) {
        super(context, R.style.dialog_alert_style_privacy_policy_and_service_agreement);
        this.mContext = context;
        this.clickListener = clickListener;
    }

    /**
     * A second call inflates a new view and replaces the content, so the texts and handlers are
     * rebuilt from scratch.
     */
    public void initView(String title, String content) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_option, null);
        setContentView(mView);

        TextView titleTv = mView.findViewById(R.id.title_tv);
        TextView contentTv = mView.findViewById(R.id.content_tv);

        titleTv.setText(title);
        contentTv.setText(content);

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
