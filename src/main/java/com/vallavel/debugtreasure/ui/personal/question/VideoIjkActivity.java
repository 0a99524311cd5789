package com.vallavel.debugtreasure.ui.personal.question;

import android.os.Bundle;

import com.vallavel.debugtreasure.base.BaseActivity;

/**
 * Returns no content view and binds nothing, so it shows no layout of its own.
 */
public class VideoIjkActivity extends BaseActivity {
    @Override
    public Object getContentView() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

    }
}
