/*
 * Shows a styled dialog that tells the user a password reset worked, and exposes its back button
 * so the caller can wire it up.
 */
package com.vallavel.debugtreasure.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.vallavel.debugtreasure.R;

public class PasswordResetSucceededDialog extends Dialog {
    private Context mContext;
    private View mView;
    public Button backBtn;

    public PasswordResetSucceededDialog(Context context) {
        super(context, R.style.dialog_alert_style_privacy_policy_and_service_agreement);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The owner must call this before using backBtn, because backBtn stays null until then and
     * onCreate adds no content of its own.
     */
    public void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reset_password_succeeded,null);
        setContentView(mView);

        backBtn = findViewById(R.id.back_login_btn);

    }

}
