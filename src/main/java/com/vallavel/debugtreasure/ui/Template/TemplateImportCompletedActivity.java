/*
 * Shows a completion screen for the template import, with the current home's name, optional layout
 * name and a language-specific info image. Back simply closes the screen. Confirm flags the
 * current home for a forced refresh, opens HomeDetailsActivity and closes this screen.
 */
package com.vallavel.debugtreasure.ui.Template;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityTemplateImportCompletedBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.utils.GlideUtils;

public class TemplateImportCompletedActivity extends BaseActivity {
    private static final String TAG = "TemplateImportCompletedActivity";
    private ActivityTemplateImportCompletedBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityTemplateImportCompletedBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        viewBinding.topBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.homeNameTv.setText(HDLHomeDataManager.getInstance().getCurrentHome().getHouseName());
        // The layout line is shown only when the home has a layout name; otherwise it is removed
        // from the layout with GONE.
        if (!TextUtils.isEmpty(HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutName())) {
            String home_model_title = getString(R.string.home_unit) + HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutName();
            viewBinding.homeModelTv.setText(home_model_title);
            viewBinding.homeModelTv.setVisibility(View.VISIBLE);
        } else {
            viewBinding.homeModelTv.setVisibility(View.GONE);
        }

        // The Chinese or English version of the info image is chosen from HDLApp.isZh().
        if (HDLApp.isZh()) {
            //设置图片
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info, viewBinding.homeInfoIv);
        } else {
            //设置图片
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info_en, viewBinding.homeInfoIv);
        }

        viewBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh flag is set on the shared current home before the next screen
                // starts, so that screen finds it already set.
                HDLHomeDataManager.getInstance().getCurrentHome().setForceRefresh(true);
                Intent intent = new Intent(_mActivity, HomeDetailsActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
