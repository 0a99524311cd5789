/*
 * Lists device functions from the local HDL link SDK in a RecyclerView. onCreate sets the layout
 * and then calls initView, which builds the adapter around devicesList. Only after that does
 * initData request the function list. The success callback refills that same list in place and
 * notifies the adapter, so the activity and adapter share one list object.
 */
package com.vallavel.debugtreasure.ui.test.device;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;

import java.util.ArrayList;
import java.util.List;

public class DevicesListActivity extends AppCompatActivity {

    private static final String TAG = "DevicesListActivity";

    private RecyclerView mRecyclerView;

    /**
     * Shared with DevicesListAdapter by reference. It must be changed in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<LinkFunctionBean> devicesList = new ArrayList<LinkFunctionBean>();

    private DevicesListAdapter mDevicesListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_list);
        //初始化控件
        initView();
        //初始化数据
        initData();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.device_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mDevicesListAdapter = new DevicesListAdapter(this, devicesList);
        mRecyclerView.setAdapter(mDevicesListAdapter);
    }

    private void initData() {
        // Called after initView, so mDevicesListAdapter already exists when the result arrives.
        getFunctionList();
    }

    void getFunctionList() {
        HDLLinkLocalSdk.getInstance().getFunctionList(new HDLLinkTCallBack<List<LinkFunctionBean>>() {

                @Override
                public void onError(HDLLinkException exception) {
                    Log.e(TAG, exception.getMsg());
                    // On error the current list is left as it was, and the message is shown as a
                    // failed toast.
                    ToastUtils.getInstance().showFailed(exception.getMsg());
                }

                @Override
                public void onSuccess(List<LinkFunctionBean> data) {
                    Log.i(TAG, "获取设备列表成功");
                    // Clearing before addAll replaces the old entries rather than appending
                    // duplicates on a repeated fetch.
                    devicesList.clear();
                    devicesList.addAll(data);
                    mDevicesListAdapter.notifyDataSetChanged();
                }
        });

    }
}
