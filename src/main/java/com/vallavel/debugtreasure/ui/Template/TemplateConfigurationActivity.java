/*
 * Inflates the configuration layout and fills its home info image, choosing between two drawables
 * by a language check; nothing else on the screen is wired here.
 */
package com.vallavel.debugtreasure.ui.Template;

import android.os.Bundle;

import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityTemplateConfigurationBinding;
import com.vallavel.debugtreasure.utils.GlideUtils;

public class TemplateConfigurationActivity extends BaseActivity {
    private static final String TAG = "TemplateConfigurationActivity";
    private ActivityTemplateConfigurationBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityTemplateConfigurationBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // When HDLApp.isZh() is true, i18n_ic_home_info is loaded into homeInfoIv through
        // GlideUtils; otherwise the _en variant is loaded into the same view.
        if (HDLApp.isZh())
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info, viewBinding.homeInfoIv);
        else
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info_en, viewBinding.homeInfoIv);
    }
}
