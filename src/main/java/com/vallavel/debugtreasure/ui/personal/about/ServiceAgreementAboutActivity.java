/*
 * Shows an agreement document in a WebView, chosen from the extra_type extra and the system
 * language, and offers a revoke action. onBindView picks one of four document paths under the
 * configured docs URL. A Chinese pair applies when the locale language is "zh", and an English
 * pair applies otherwise. "serviceAgreement" selects the first path of each pair, and any other
 * value selects the second. The top-right button asks for confirmation and on confirm calls logout
 * on the SDK user singleton.
 */
package com.vallavel.debugtreasure.ui.personal.about;

import android.os.Bundle;
import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.config.HDLConfig;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityServiceAgreementAboutBinding;
import com.vallavel.debugtreasure.ui.personal.BoxType;
import com.vallavel.debugtreasure.ui.personal.dialog.DialogCustom;
import com.vallavel.debugtreasure.utils.LocalManageUtil;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickListener;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickUtils;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

public class ServiceAgreementAboutActivity extends BaseActivity {
    private static final String TAG = "ServiceAgreementAboutActivity";
    private ActivityServiceAgreementAboutBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityServiceAgreementAboutBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Callers must supply extra_type. AboutActivity sends either "privacyPolicy" or
        // "serviceAgreement".
        String extraType = getIntent().getStringExtra("extra_type");
        // Only the language code is compared, so zh_CN, zh_TW and zh_HK all get the Chinese
        // documents, and every other language gets the English ones.
        if (LocalManageUtil.getSystemLocale(this).getLanguage().equals("zh")) {
            if (extraType.equals("serviceAgreement")) {
                viewBinding.contentView.loadUrl(HDLConfig.getVendorDocsUrl() + "/DebugUserAgreement.html");
            } else {
                viewBinding.contentView.loadUrl(HDLConfig.getVendorDocsUrl() + "/DebugPrivacyPolicy.html");
            }
        } else {
            if (extraType.equals("serviceAgreement")) {
                viewBinding.contentView.loadUrl(HDLConfig.getVendorDocsUrl() + "/DebugServiceAgreement-En.html");
            } else {
                viewBinding.contentView.loadUrl(HDLConfig.getVendorDocsUrl() + "/DebugUserAgreement-En.html");
            }

        }

        viewBinding.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewBinding.topMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        // A new dialog is built on each accepted tap, so no state carries over
                        // from an earlier confirmation.
                        DialogCustom dialogCustom = new DialogCustom(_mActivity, BoxType.ConfirmCancelBox);
                        dialogCustom.setTitle(getResources().getString(R.string.revoke_title));
                        dialogCustom.setContent(getResources().getString(R.string.revoke_desc));
                        dialogCustom.show();
                        dialogCustom.setOnClickBottomListener(new DialogCustom.OnClickBottomListener() {
                            @Override
                            public void onConfirmClick() {
                                // Confirm only calls logout(0). This listener neither dismisses
                                // the dialog nor finishes the activity.
                                HDLLinkPMUser.getInstance().logout(0);
                            }

                            @Override
                            public void onCancelClick() {
                                dialogCustom.dismiss();
                            }

                            @Override
                            public void onCancelRightIconClick() {

                            }
                        });
                    }
                });
            }
        });
    }


}
