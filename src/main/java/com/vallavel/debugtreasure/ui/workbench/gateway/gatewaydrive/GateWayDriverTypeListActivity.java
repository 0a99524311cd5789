/*
 * Lists the gateway driver types fetched from the project SDK and opens the version list for a
 * tapped type. onBindView builds the adapter first and then requests the data, so the callback
 * always has an adapter to fill. A tap passes the type's driver id and Chinese name as the
 * "driverId" and "typeName" extras, which the detail screen reads.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewaydrive;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityGateWayDriverTypeBinding;
import com.vallavel.debugtreasure.utils.IntentUtil;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeBean;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeListBean;
import com.vallavel.linkpm.sdk.project.callback.DriverTypeListCallBack;

public class GateWayDriverTypeListActivity extends BaseActivity {

    private ActivityGateWayDriverTypeBinding viewBinding;
    private GateWayDriverTypeListAdapter gateWayDriverTypeListAdapter;

    @Override
    public Object getContentView() {
        viewBinding = ActivityGateWayDriverTypeBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        iniView();
        getDriverList();
    }

    private void iniView() {
        // Back closes only this screen and returns nothing to the caller.
        viewBinding.backLl.setOnClickListener(v -> finish());
        viewBinding.driverRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        gateWayDriverTypeListAdapter = new GateWayDriverTypeListAdapter();
        viewBinding.driverRv.setAdapter(gateWayDriverTypeListAdapter);
        gateWayDriverTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DriveTypeBean bean = gateWayDriverTypeListAdapter.getData().get(position);
                // The Chinese name is sent even when the row shows the English name, so the detail
                // screen's title stays in Chinese.
                IntentUtil.startnofinishwithbundle(_mActivity, GateWayDriverDetailListActivity.class,
                        "driverId", bean.getDriverId(),
                        "typeName", bean.getDriverNameCn());

            }
        });
    }

    private void getDriverList() {
        // The returned list replaces the adapter data in full.
        HDLLinkPMProject.getInstance().getDriverList("", new DriverTypeListCallBack() {
            @Override
            public void onSuccess(DriveTypeListBean driveTypeListBean) {
                gateWayDriverTypeListAdapter.setList(driveTypeListBean.getList());
            }

            // On failure the list stays empty and the error is shown.
            @Override
            public void onFailure(HDLException exception) {
                ToastUtils.showToast(exception.getMsg());
            }
        });
    }
}
