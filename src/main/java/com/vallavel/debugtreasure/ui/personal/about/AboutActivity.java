/*
 * Shows the About screen, with a top bar, a back button and three tappable rows. initView reads
 * viewBinding, so getContentView must have inflated and stored it before onBindView runs. The
 * privacy and service rows both open ServiceAgreementAboutActivity and differ only in the
 * extra_type value they pass. The delete row opens AccountDeleteActivity. Each row's action runs
 * inside NoDoubleClickUtils.onNoDouble, which decides whether Click is invoked.
 */
package com.vallavel.debugtreasure.ui.personal.about;

import android.os.Bundle;
import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityAboutBinding;
import com.vallavel.debugtreasure.utils.IntentUtil;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickListener;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickUtils;

public class AboutActivity extends BaseActivity {
    /**
     * Assigned in getContentView and null until then, so any view access before that call throws.
     */
    private ActivityAboutBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        viewBinding.topBarView.topTitleTv.setText(_mActivity.getResources().getString(R.string.page_centre_text_about));
        // Back only finishes this activity and hands no result to the caller.
        viewBinding.topBarView.topBackBtn.setOnClickListener(view -> finish());
        viewBinding.centreIncludePrivacy.includeTextTitleTextview.setText(R.string.login_privacy_policy1);
        viewBinding.centreIncludePrivacy.includeRightImageview.setVisibility(View.VISIBLE);
        viewBinding.centreIncludePrivacy.publicConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        // ServiceAgreementAboutActivity reads "privacyPolicy" back as extra_type.
                        // There, any value other than "serviceAgreement" selects the second
                        // document of each language pair.
                        IntentUtil.startnofinishwithbundle(_mActivity, ServiceAgreementAboutActivity.class, "extra_type", "privacyPolicy");
                    }
                });
            }
        });
        viewBinding.centreIncludeService.includeTextTitleTextview.setText(R.string.login_user_service_agreement1);
        viewBinding.centreIncludeService.includeRightImageview.setVisibility(View.VISIBLE);
        // Only this row hides its divider line. The privacy row leaves it at the layout's default
        // visibility.
        viewBinding.centreIncludeService.includeLineView.setVisibility(View.GONE);
        viewBinding.centreIncludeService.publicConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        // Must match the literal "serviceAgreement" that
                        // ServiceAgreementAboutActivity compares against, or the other document
                        // loads instead.
                        IntentUtil.startnofinishwithbundle(_mActivity, ServiceAgreementAboutActivity.class, "extra_type", "serviceAgreement");
                    }
                });
            }
        });
        viewBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        IntentUtil.startnofinish(_mActivity, AccountDeleteActivity.class);
                    }
                });
            }
        });
    }
}
