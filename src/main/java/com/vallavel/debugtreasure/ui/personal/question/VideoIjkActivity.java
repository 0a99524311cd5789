/*
 * Inflates the ActivityIjkVideoBinding layout as its content view without keeping the binding;
 * onBindView is empty, so no intent extras are read.
 */
package com.vallavel.debugtreasure.ui.personal.question;

import android.os.Bundle;

import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityIjkVideoBinding;

/**
 * Shows its layout (activity_ijk_video) and binds nothing else.
 */
public class VideoIjkActivity extends BaseActivity {
    @Override
    public Object getContentView() {
        return ActivityIjkVideoBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

    }
}
