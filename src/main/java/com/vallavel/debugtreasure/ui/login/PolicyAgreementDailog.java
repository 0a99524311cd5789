/*
 * Builds a consent dialog whose message mixes a red lead-in with two links, and exposes agree and
 * disagree buttons for the caller to handle. initView inflates the layout and turns an HTML string
 * into spans. It then swaps each URL span for a private clickable span, which draws in black_90
 * without an underline. Clicking that span opens ServiceAgreementActivity with an extra naming the
 * document to show. The caller must call initView before touching the buttons, and the dialog's
 * context must be an Activity because link clicks cast it to one.
 */
package com.vallavel.debugtreasure.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.LogUtils;

public class PolicyAgreementDailog extends Dialog {
    private Context mContext;
    private View mView;
    public TextView disagreeBtn;
    public TextView agreeBtn;

    public PolicyAgreementDailog(Context context) {
        super(context, R.style.dialog_alert_style_privacy_policy_and_service_agreement);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_service_gareement, null);
        setContentView(mView);

        disagreeBtn = findViewById(R.id.disagree_btn);
        agreeBtn = findViewById(R.id.agree_btn);

        TextView tv = findViewById(R.id.msg_content_tv);
        // The href values set below, privacy_policy and user_service_agreement, are the exact
        // strings TextViewURLSpan.onClick compares against. Changing one side without the other
        // leaves that link doing nothing.
        String str1 = "<a style=\"text-decoration:none;color:red;\"  >"
                + mContext.getResources().getString(R.string.read_privacy_policy_and_service_agreement_tip)+ " </a>";

        String str2 = "<a style=\"text-decoration:none;color:#191919;\" href='privacy_policy'>"
                + mContext.getResources().getString(R.string.login_privacy_policy)+ " </a>";
        String str3 = mContext.getResources().getString(R.string.login_read_agreement_tip2);
        String str4 = "<a style=\"text-decoration:none;\" href='user_service_agreement'>"
                + mContext.getResources().getString(R.string.login_user_service_agreement)+ " </a>";

        tv.setText(Html.fromHtml(str1 + str2 + str3 + str4));

        //设置允许富文本
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        //去除下划线
        CharSequence text = tv.getText();
        int urlCount = text.length();
        // Setting a LinkMovementMethod just above makes the TextView keep its text as a Spannable,
        // which this cast relies on.
        Spannable spannable = (Spannable) tv.getText();
        // Span positions are read from the original text. The builder copies the same characters,
        // so each start and end carries over unchanged. clearSpans then strips every span,
        // including the stock URLSpans, which would otherwise fire a view intent for the raw href.
        URLSpan[] urlSpans = spannable.getSpans(0, urlCount,URLSpan.class);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.clearSpans();
        //设置url
        for (URLSpan span:urlSpans){
            ssb.setSpan(new TextViewURLSpan(span.getURL()),spannable.getSpanStart(span)
                    ,spannable.getSpanEnd(span),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Only the spans re-added in the loop remain, so every link in the message is now a
        // TextViewURLSpan.
        tv.setText(ssb);

        //取消点击后的背景色---重要方法
        tv.setHighlightColor(mContext.getResources().getColor(R.color.transparent));

        //点击事件---重要方法
        tv.setMovementMethod(LinkMovementMethod.getInstance());


    }
    /**
     * Holds the href of the link it replaced, and uses it to decide which document to open.
     */
    private class TextViewURLSpan extends ClickableSpan {
        private String clickString;
        public TextViewURLSpan(String s) {
            this.clickString = s;
        }

        @Override
        public void updateDrawState(TextPaint textpaint) {
            // This overrides the default link look: black_90 text, no underline and a transparent
            // background, whatever the HTML style attributes said.
            textpaint.setColor(mContext.getResources().getColor(R.color.black_90));
            textpaint.setUnderlineText(false);
            //不设定背景色
            textpaint.bgColor = mContext.getResources().getColor(R.color.transparent);
        }
        @Override
        public void onClick(View widget) {
            // Both known hrefs start the same activity and differ only in the extra_type value it
            // reads. Any other href does nothing.
            if (clickString.equals("privacy_policy")){
                LogUtils.i("富文本点击事件1");
                Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("extra_type","privacyPolicy");
                ((Activity) mContext).startActivity(intent);
            }else if (clickString.equals("user_service_agreement")){
                LogUtils.i("富文本点击事件2");
                Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("extra_type","serviceAgreement");
                ((Activity) mContext).startActivity(intent);
            }
        }

    }

}
