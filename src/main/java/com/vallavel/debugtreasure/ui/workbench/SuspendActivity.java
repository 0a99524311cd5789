/*
 * Shows the current home's template progress list in a three-column vertical grid and closes when
 * the back row is tapped. onBindView relies on getContentView having run first, because iniView
 * reaches the views through viewBinding, which only getContentView fills.
 */
package com.vallavel.debugtreasure.ui.workbench;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivitySuspendBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.bean.UserTemplateProgressBean;
import com.vallavel.debugtreasure.ui.workbench.adapter.TemplateProgressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 悬浮窗-房间调试进度活动
 */

public class SuspendActivity extends BaseActivity {
    private TemplateProgressAdapter mAdapter;
    private List<UserTemplateProgressBean> mRoomList = new ArrayList<>();
    private ActivitySuspendBinding viewBinding;

    @Override
    public Object getContentView() {
         // The binding is stored here so that iniView can reach roomRl and backLl later.
         viewBinding = ActivitySuspendBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        iniView();
    }

    /**
     * 初始化view
     */
    private void iniView() {
        // The list is read from whichever home is current at the moment the screen is built.
        List<UserTemplateProgressBean> userTemplateProgressList = HDLHomeDataManager.getInstance().getCurrentHome().getUserTemplateProgressList();
        mAdapter = new TemplateProgressAdapter(SuspendActivity.this);
        mAdapter.setList(userTemplateProgressList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewBinding.roomRl.setLayoutManager(gridLayoutManager);
        viewBinding.roomRl.setAdapter(mAdapter);
        ((SimpleItemAnimator) (viewBinding.roomRl.getItemAnimator())).setSupportsChangeAnimations(false);
        viewBinding.backLl.setOnClickListener(v -> {
            finish();
        });
    }
}
