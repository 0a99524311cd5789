/*
 * Lists the project's driver types, marks the ones installed on the chosen gateway and shows those
 * first. Each onResume sends a file command asking the gateway for its driver list, showing a
 * loading indicator. The reply arrives on the all-topics listener and is matched by topic. The
 * reply is parsed into driverFromGWInfoList, and then getDriverList fetches the cloud list and
 * merges the gateway versions into it. Tapping a type opens the detail screen for it and closes
 * this one. The listener is registered in iniView and removed in onDestroy.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.bean.DriverFromGWInfo;
import com.vallavel.debugtreasure.databinding.ActivityGateWayDriverTypeBinding;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeBean;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeListBean;
import com.vallavel.linkpm.sdk.project.callback.DriverTypeListCallBack;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.ByteUtils;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GateWayDriverUploadTypeListActivity extends BaseActivity {


    private ActivityGateWayDriverTypeBinding viewBinding;
    private GateWayDriverUploadTypeListAdapter gateWayDriverTypeListAdapter;
    private EventListener allTopicsListener;

    /**
     * Filled by dealDriverFromGW with one entry per driver record in the gateway reply;
     * getDriverList matches cloud driver codes against it.
     */
    private List<DriverFromGWInfo> driverFromGWInfoList = new ArrayList<>();
    /**
     * Set in iniView. It is used both as the file id of the outgoing command and as the prefix of
     * the reply topic the listener waits for.
     */
    private int fileId = 0;
    private GatewayBean gatewayBean;


    @Override
    public Object getContentView() {
        viewBinding = ActivityGateWayDriverTypeBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        gatewayBean = (GatewayBean) getIntent().getSerializableExtra("gateDate");
        iniView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HDLLinkLocalSdk.getInstance().removeAllTopicsListener(allTopicsListener);
    }

    private void iniView() {
        fileId = 65531;
        viewBinding.backLl.setOnClickListener(v -> finish());
        viewBinding.roomNameTv.setText(_mActivity.getResources().getString(R.string.gateway_driver_update_title));

        viewBinding.driverRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        gateWayDriverTypeListAdapter = new GateWayDriverUploadTypeListAdapter();
        viewBinding.driverRv.setAdapter(gateWayDriverTypeListAdapter);
        // Passes the driver id, the Chinese name as typeName, and the current version merged in
        // from the gateway (unset when not installed). The detail screen uses that version to
        // choose install or upload. finish() removes this screen from the back stack.
        gateWayDriverTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(_mActivity, GateWayDriverUploadDetailListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("gateDate", gatewayBean);
                bundle.putSerializable("driverId", gateWayDriverTypeListAdapter.getData().get(position).getDriverId());
                bundle.putSerializable("typeName", gateWayDriverTypeListAdapter.getData().get(position).getDriverNameCn());
                bundle.putSerializable("version", gateWayDriverTypeListAdapter.getData().get(position).getDriverCurrentVersion());
                intent.putExtras(bundle);
                _mActivity.startActivity(intent);
                finish();
            }
        });

        // Ignores everything except LinkResponse events whose topic is fileId followed by "_258",
        // for example "65531_258" with the value set in iniView.
        allTopicsListener = new EventListener() {
            @Override
            public void onMessage(Object event) {
                if (event instanceof LinkResponse) {
                    LinkResponse linkResponse = (LinkResponse) event;
                    LogUtils.i("Topic：" + linkResponse.getTopic());
                    if (linkResponse.getTopic().equals(fileId + "_258")) {
                        LogUtils.i("Topic：拉取网关驱动列表回复====" + linkResponse.getData());
                        dealDriverFromGW(linkResponse);
                        // The cloud list is fetched only after parsing, so the merge in
                        // getDriverList sees this reply's gateway drivers.
                        getDriverList();
                        LogUtils.d("driverFromGWInfoList==" + JSON.toJSONString(driverFromGWInfoList));
                    }
                }
            }
        };
        HDLLinkLocalSdk.getInstance().registerAllTopicsListener(allTopicsListener);
    }

    /**
     * The first byte of the reply is the number of driver records, and the rest is text. Records
     * are separated by a blank line ("\r\n\r\n") and fields within a record by "\r\n". At most
     * driverCount records are read, fewer if the text has fewer. All their fields go into one flat
     * list, blank fields are removed, and the fields are then handed out in threes: name, version,
     * code.
     */
    private void dealDriverFromGW(LinkResponse response) {
        List<Byte> content = ByteUtils.toByteList(response.getByteData());
        int driverCount = ByteUtils.bytes2int(new byte[]{0x00, 0x00, 0x00, content.get(0)});
        byte[] driverName = ByteUtils.getRangeBytes(content, 1, content.size() - 1);
        String nameString = new String(driverName);
        String[] names = nameString.split("\r\n\r\n");
        List<String> driverName1 = new ArrayList<>();
        for (int i = 0; i < driverCount; i++) {
            if ((names.length - 1) >= i) {
                String[] driverInfo = names[i].split("\r\n");
                // One info object is added per record actually present, before its fields are
                // assigned below.
                driverFromGWInfoList.add(new DriverFromGWInfo());
                for (int j = 0; j < driverInfo.length; j++) {
                    driverName1.add(driverInfo[j]);
                }
            }
        }
        // Blank or whitespace-only fields are removed so the flat list stays in strict triples; a
        // stray empty line would otherwise shift every later field into the wrong slot.
        Iterator<String> subiterator = driverName1.iterator();
        while (subiterator.hasNext()) {
            if ("".equals(subiterator.next().toString().trim())) {
                subiterator.remove();
            }
        }
        // Field j belongs to driver j/3 and slot j%3. Example with driverCount 2 and fields
        // [n1,v1,c1,n2,v2,c2]: j=4 gives driver 1, slot 1, so driver 1's version is v2. Fields
        // beyond driverCount*3 are never assigned.
        for (int i = 0; i < driverCount; i++) {
            for (int j = 0; j < driverName1.size(); j++) {
                if ((j / 3) == i) {
                    int index = j % 3;
                    if (index == 0) {
                        driverFromGWInfoList.get(i).setDirverName(driverName1.get(j));
                    } else if (index == 1) {
                        driverFromGWInfoList.get(i).setDirverVersion(driverName1.get(j));
                    } else if (index == 2) {
                        driverFromGWInfoList.get(i).setDirverCode(driverName1.get(j));
                    }

                }
            }
        }
    }


    /**
     * Asks the gateway again on each resume, so the list refreshes when the user returns to this
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDriverListFromGW();
    }

    /**
     * The loading indicator shown here is hidden when the send fails or in getDriverList's callbacks.
     */
    private void getDriverListFromGW() {
        showLoading();
        byte[] data = "hex".getBytes();
        data = ByteUtils.concatBytes(data, new byte[]{0x00, 0x01, 0x01, 0x01});
        byte[] sum = ByteUtils.intToByteArray(0);
        data = ByteUtils.concatBytes(data, sum);
        byte[] c = "".getBytes();
        data = ByteUtils.concatBytes(data, c);
        // Sent to the gateway's IP with fileId as the file id and command 0x0101. onSuccess does
        // nothing because the real answer arrives later through allTopicsListener; only a send
        // error hides the loading indicator here.
        HDLLinkLocalSdk.getInstance().sendFileCommand(gatewayBean.getIp_address(), data, fileId + "", 0x0101, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(HDLLinkException e) {
                hideLoading();
                ToastUtils.showToast(e.getMsg());
            }
        });
    }

    /**
     * Fetches all driver types from the project SDK and marks each one whose driver code matches a
     * gateway entry, copying that entry's version. It then lists marked types first, each group in
     * its original order. Example: types [A,B,C] with only B on the gateway become [B,A,C].
     */
    private void getDriverList() {
        HDLLinkPMProject.getInstance().getDriverList("", new DriverTypeListCallBack() {
            @Override
            public void onSuccess(DriveTypeListBean value) {
                hideLoading();
                for (int i = 0; i < value.getList().size(); i++) {
                    // Each type is reset first, so only a match in the current gateway list sets
                    // the flag; the break keeps the first matching gateway entry's version.
                    value.getList().get(i).setExit(false);
                    for (int j = 0; j < driverFromGWInfoList.size(); j++) {
                        if (value.getList().get(i).getDriverCode().equals(driverFromGWInfoList.get(j).getDirverCode())) {
                            value.getList().get(i).setExit(true);

                            value.getList().get(i).setDriverCurrentVersion(driverFromGWInfoList.get(j).getDirverVersion());
                            break;
                        }
                    }

                }

                List<DriveTypeBean> listTrue = new ArrayList<>();
                List<DriveTypeBean> listFalse = new ArrayList<>();
                for (int i = 0; i < value.getList().size(); i++) {

                    if (value.getList().get(i).isExit()) {
                        listTrue.add(value.getList().get(i));
                    } else {
                        listFalse.add(value.getList().get(i));
                    }
                }


                List<DriveTypeBean> listNew = new ArrayList<>();

                listNew.addAll(listTrue);
                listNew.addAll(listFalse);

                gateWayDriverTypeListAdapter.setList(listNew);


            }

            @Override
            public void onFailure(HDLException e) {
                hideLoading();
                ToastUtils.showToast(e.getMsg());
            }
        });
    }


}
