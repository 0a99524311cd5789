/*
 * Device tab of the template view: a grouped list with two fixed group headers, gateway (type 0)
 * and other devices (type 1). initRecyclerView builds the list once, in onBindView. Pull to
 * refresh only hides the spinner, so no data is reloaded.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.databinding.FragmentViewTemplateConfigDeviceListBinding;
import com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter.VTC_DeviceListGroupedAdapter;
import com.vallavel.debugtreasure.ui.project.home.bean.DeviceListEntity;

import java.util.ArrayList;

public class ViewTemplateConfigDeviceListFragment extends BaseFragment {

    private FragmentViewTemplateConfigDeviceListBinding viewBinding;


    private VTC_DeviceListGroupedAdapter adapter;
    /**
     * Shared with the adapter as its data list, so changes to it are what the adapter displays.
     */
    private ArrayList<DeviceListEntity> mDeviceListEntity = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Object getContentView() {
        viewBinding = FragmentViewTemplateConfigDeviceListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        ArrayList<DeviceListEntity> pinList = new ArrayList<>();
        // 分组类型：0 网关，1 其他设备
        DeviceListEntity pinGateway = new DeviceListEntity(getString(R.string.gateway), 0);
        DeviceListEntity pinOtherDevice = new DeviceListEntity(getString(R.string.other_device), 1);
        pinList.add(pinGateway);
        pinList.add(pinOtherDevice);
        // Cleared before refilling, so a second call on a recreated view does not stack duplicate
        // group headers.
        mDeviceListEntity.clear();
        mDeviceListEntity.addAll(pinList);
        adapter = new VTC_DeviceListGroupedAdapter(_mActivity, mDeviceListEntity);

        viewBinding.deviceListRecyclerView.setAdapter(adapter);
        viewBinding.deviceListRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once because the two group headers are static and
                // there is nothing to fetch.
                viewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
}
