/*
 * Shows one agreement document in a web view, chosen from the extra_type intent extra and the
 * system language, and closes when the back button is tapped.
 */
package com.vallavel.debugtreasure.ui.login;

import android.os.Bundle;
import android.view.View;

import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLConfig;
import com.vallavel.debugtreasure.databinding.ActivityServiceAgreementBinding;
import com.vallavel.debugtreasure.utils.LocalManageUtil;

public class ServiceAgreementActivity extends BaseActivity {
    private static final String TAG = "ServiceAgreementActivity";
    private ActivityServiceAgreementBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityServiceAgreementBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // extra_type must be present, because equals is called on it below. Only the value
        // serviceAgreement is tested, so privacyPolicy or any other value takes the else branch.
        String serviceTy = getIntent().getStringExtra("extra_type");

        // Example: on a zh system with extra_type privacyPolicy, the page loaded is
        // HDLConfig.getDocsUrl() plus /DebugPrivacyPolicy.html. Any other language uses the -En
        // pages.
        if (LocalManageUtil.getSystemLocale(this)
                .getLanguage()
                .equals("zh")) {
            //中文
            if (serviceTy.equals("serviceAgreement")) {
                viewBinding.contentView.loadUrl(HDLConfig.getDocsUrl() + "/DebugUserAgreement.html");
            } else {
                viewBinding.contentView.loadUrl(HDLConfig.getDocsUrl() + "/DebugPrivacyPolicy.html");
            }
        } else {
            //英文
            if (serviceTy.equals("serviceAgreement")) {
                viewBinding.contentView.loadUrl(HDLConfig.getDocsUrl() + "/DebugServiceAgreement-En.html");
            } else {
                viewBinding.contentView.loadUrl(HDLConfig.getDocsUrl() + "/DebugUserAgreement-En.html");
            }
        }

        viewBinding.backRow.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
}
