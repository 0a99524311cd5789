/*
 * Shows one help answer given as HTML: it reads the "name" and "content" extras from the starting
 * intent, puts the name in the top bar title and renders the content through Html.fromHtml into a
 * text view, while the back button finishes the activity.
 */
package com.vallavel.debugtreasure.ui.personal.question;

import android.os.Bundle;
import android.text.Html;

import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityHypertextBinding;

public class HypertextActivity extends BaseActivity {
    private ActivityHypertextBinding viewBinding;
    private String content;
    private String name;

    @Override
    public Object getContentView() {
        viewBinding = ActivityHypertextBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        content = getIntent().getStringExtra("content");
        name = getIntent().getStringExtra("name");
        viewBinding.topBarView.topTitleTv.setText(name);
        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> finish());
        viewBinding.hypertextTv.setText(Html.fromHtml(content));
    }
}
