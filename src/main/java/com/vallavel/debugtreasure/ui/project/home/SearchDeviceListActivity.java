/*
 * Searches product categories by name as the user types and lists the matches. Each non-empty
 * change of the search text starts a category lookup for that text. inputStr holds the latest
 * query, and the callback checks it so that a reply for older text cannot replace newer results.
 * Tapping any result, or the jump view, opens SearchDevicesActivity, and no selection is passed to
 * it.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivitySearchDeviceListBinding;
import com.vallavel.debugtreasure.ui.project.home.adapter.ProductCateAdapter;
import com.vallavel.debugtreasure.utils.IntentUtil;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.device.HDLLinkPMDevice;
import com.vallavel.linkpm.sdk.device.bean.ProductInfo;

import java.util.List;

public class SearchDeviceListActivity extends BaseActivity {
    private ActivitySearchDeviceListBinding viewBinding;
    private ProductCateAdapter productCateAdapter;
    /**
     * The most recent non-empty query. Replies are compared with it to decide whether they are
     * still current.
     */
    private String inputStr="";

    @Override
    public Object getContentView() {
        viewBinding = ActivitySearchDeviceListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        viewBinding.topBackBtn.setOnClickListener(v->{
            finish();
        });
        productCateAdapter = new ProductCateAdapter();
        viewBinding.topTitleTv.setText(_mActivity.getResources().getString(R.string.search_device));
        viewBinding.projectListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.projectListRv.setAdapter(productCateAdapter);
        productCateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the same screen whatever the position, so the tapped category is not
                // passed on.
                IntentUtil.start(_mActivity, SearchDevicesActivity.class);
            }
        });
        viewBinding.tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.start(_mActivity, SearchDevicesActivity.class);
            }
        });

        viewBinding.searchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the box is cleared, no request is made and inputStr keeps the last query,
                // so the previous results stay on screen.
                if (TextUtils.isEmpty(charSequence.toString())){
                    return;
                }
                inputStr = charSequence.toString();
                // Every text change issues its own request; only a reply for the current text fills
                // the list.
                getDeviceList(inputStr);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getDeviceList(String s) {
        // Looks up product categories whose name matches the query. The query string is captured
        // so the reply can be checked against the latest input.
        HDLLinkPMDevice.getInstance().getCategoryListByName(s, new IResponseCallBack<List<ProductInfo>>() {
            @Override
            public void onSuccess(List<ProductInfo> productInfos) {
                // For example, if the user types "a" and then "ab", a reply for "a" that arrives
                // after "ab" was typed is dropped.
                if (!s.equals(inputStr)) {
                    return;
                }
                // Replaces the whole list with the reply for the current query.
                productCateAdapter.setList(productInfos);
            }

            @Override
            public void onFailure(HDLException e) {

            }
        });
    }

}
