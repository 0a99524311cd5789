/*
 * Screen that lists the products of one category. It reads a category code and name from the
 * launching intent, then sets up the top bar and a vertical list. It asks the device SDK singleton
 * for that category's products and fills the list when they arrive. Tapping any row opens the
 * device search screen.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityDeviceListBinding;
import com.vallavel.debugtreasure.ui.project.home.adapter.ProductCateAdapter;
import com.vallavel.debugtreasure.utils.IntentUtil;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.device.HDLLinkPMDevice;
import com.vallavel.linkpm.sdk.device.bean.ProductInfo;

import java.util.List;

public class DeviceListActivity extends BaseActivity {

    private ActivityDeviceListBinding viewBinding;
    /**
     * Filled from the intent extra of the same name in onBindView and used as the query key for
     * the product request.
     */
    private String categorySecondCode = "";
    private String categoryName = "";
    private ProductCateAdapter productCateAdapter;

    @Override
    public Object getContentView() {
        viewBinding = ActivityDeviceListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initTopBarView();
        // getStringExtra returns null when the extra is absent, and that null is passed on as the
        // category code and title.
        categorySecondCode = getIntent().getStringExtra("categorySecondCode");
        categoryName = getIntent().getStringExtra("categoryName");
        productCateAdapter = new ProductCateAdapter();
        // The title is set here because initTopBarView runs before the extras are read.
        viewBinding.topBarView.topTitleTv.setText(categoryName);
        viewBinding.deviceListRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.deviceListRecyclerView.setAdapter(productCateAdapter);
        // The clicked position is not used, so every row opens the same search screen.
        productCateAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtil.start(_mActivity, SearchDevicesActivity.class));
        getDeviceList(categorySecondCode);
    }

    private void initTopBarView() {
        viewBinding.topBarView.topBackBtn.setOnClickListener(view -> finish());
        viewBinding.topBarView.topTitleTv.setText(categoryName);
    }

    private void getDeviceList(String categoryCode) {
        HDLLinkPMDevice.getInstance().getCategoryListByCode(categoryCode, new IResponseCallBack<List<ProductInfo>>() {
            @Override
            public void onSuccess(List<ProductInfo> productInfoList) {
                // This replaces the adapter's whole list with the returned products.
                productCateAdapter.setList(productInfoList);
            }

            // A failed request changes nothing, so the list stays as it was, empty on first load.
            @Override
            public void onFailure(HDLException exception) {

            }
        });
    }

}
