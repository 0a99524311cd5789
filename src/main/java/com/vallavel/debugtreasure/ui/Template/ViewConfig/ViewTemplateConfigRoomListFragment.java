/*
 * Shows the current template's rooms in a wrapping flexbox grid, with an empty-state layout shown
 * or hidden depending on whether the template has any spatial info. Everything is set up once in
 * onBindView through initRecyclerView, and pull-to-refresh only stops the spinner.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.databinding.FragmentViewTemplateConfigRoomListBinding;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter.VTC_RoomListGroupedAdapter;

public class ViewTemplateConfigRoomListFragment extends BaseFragment {
    private FragmentViewTemplateConfigRoomListBinding viewBinding;
    private VTC_RoomListGroupedAdapter adapter;

    @Override
    public Object getContentView() {
        viewBinding = FragmentViewTemplateConfigRoomListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new VTC_RoomListGroupedAdapter(_mActivity);
        viewBinding.roomListRv.setAdapter(adapter);
        // ROW direction with WRAP and FLEX_START makes items flow left to right, start a new line
        // when the row is full, and align to the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(_mActivity);
        //设置主轴排列方式，从左往右排
        layoutManager.setFlexDirection(FlexDirection.ROW);
        // 设置换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        // 主轴起点对齐
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        viewBinding.roomListRv.setLayoutManager(layoutManager);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing is reloaded here; the spinner is just stopped.
                viewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        //空数据状态处理
        if (HDLTemplateManager.getInstance().getItem().getSpatilaInfo().size() > 0) {
            viewBinding.emptyLayout.rootLy.setVisibility(View.GONE);
        } else {
            viewBinding.emptyLayout.rootLy.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataChanged();
    }
}
