/*
 * Shows the stored versions of one driver type so the user can pick one to install or upload to a
 * gateway. onBindView reads the driver id, version and gateway from the intent, then loads the
 * stored version list and the version names read from file. iniView keeps only versions that have
 * a name on file and writes the trimmed list back to storage. It then shows the list, marking each
 * row for install or upload depending on whether the gateway already reports a version. Tapping a
 * row's button opens DriverUploadActivity with the gateway and the chosen driver id and version.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityGateWayDriverUpdateDetailBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate.driverupdate.DriverUploadActivity;
import com.vallavel.linkpm.sdk.project.bean.DriveDetailBean;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GateWayDriverUploadDetailListActivity extends BaseActivity {


    private ActivityGateWayDriverUpdateDetailBinding viewBinding;

    /**
     * Stored version entries for driverId; iniView trims this list and saves it back, and
     * deleteDriver edits and saves it too.
     */
    private List<DriveDetailBean> listFromFile = new ArrayList<>();

    /**
     * Version names read from file for driverId; each stored entry is kept only if its version
     * code matches one of these names.
     */
    private List<String> listDriverName = new ArrayList<>();


    private GateWayDriverUploadDetailListAdapter gateWayDriverDetailListAdapter;


    private int fileId = 0;
    private int packetCount = 0;
    private int maxPacketLength = 0;
    private EventListener allTopicsListener;
    private String driverId;
    private String typeName;

    private String version;

    private GatewayBean gatewayBean;

    private String chooseDriverId="";

    private String chooseDriverVersion="";
    @Override
    public Object getContentView() {
        viewBinding = ActivityGateWayDriverUpdateDetailBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        HDLLinkLocalSdk.getInstance().removeAllTopicsListener(allTopicsListener);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {


        fileId = 65531;
        driverId=getIntent().getStringExtra("driverId");

        typeName=getIntent().getStringExtra("typeName");

        version=getIntent().getStringExtra("version");

        gatewayBean = (GatewayBean) getIntent().getSerializableExtra("gateDate");
        listFromFile = HDLHomeDataManager.getInstance().getCurrentHome().getUserDriver(driverId);
        listDriverName = HDLHomeDataManager.getInstance().getCurrentHome().driver_ReadNameFromFile(driverId);
        // Only the first "driverList" entry is removed, and the break stops the loop right after
        // the removal so no index shift is ever walked over.
        for (int i = 0; i < listDriverName.size(); i++) {
            if (listDriverName.get(i).equals("driverList")) {
                listDriverName.remove(i);
                break;
            }
        }

        iniView();
    }


    private void iniView() {

        viewBinding.roomNameTv.setText(_mActivity.getResources().getString(R.string.gateway_driver_update_version_title));
        viewBinding.versionTv.setText(version);
        viewBinding.backLl.setOnClickListener(v -> finish());
        viewBinding.driverRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        gateWayDriverDetailListAdapter = new GateWayDriverUploadDetailListAdapter();
        gateWayDriverDetailListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.driver_empty,null));

        viewBinding.driverRv.setAdapter(gateWayDriverDetailListAdapter);

        // Every entry gets the same install flag. An empty version means the gateway reports no
        // current version, so the adapter labels the row for install; otherwise it labels it for
        // upload. version must not be null here, or equals throws.
        for (int i = 0; i < listFromFile.size(); i++) {
            if (version.equals("")) {
                listFromFile.get(i).setInstall(false);

            } else {
                listFromFile.get(i).setInstall(true);
            }
        }

        // Drops entries whose version code has no matching name. The i-- after a removal makes the
        // element that shifts into slot i get checked too. Example: entries [a,b,c] and names
        // [a,c]: at i=1 b is removed, i goes back to 0 and then to 1, so c is checked.
        for (int i = 0; i < listFromFile.size(); i++) {
            boolean isNoDriver = false;
            for (int j = 0; j < listDriverName.size(); j++) {
                if (listFromFile.get(i).getDriverVersionCode().equals(listDriverName.get(j))) {
                    isNoDriver = true;
                    break;
                }
            }

            if (!isNoDriver) {
                listFromFile.remove(i);
                i--;
            }
        }
        // The trimmed list is persisted, so the stored versions never list one whose file name is
        // absent.
        HDLHomeDataManager.getInstance().getCurrentHome().saveUserDriver(driverId, listFromFile);
        gateWayDriverDetailListAdapter.setList(listFromFile);

        // Only bind_btn is registered as a child-click view in the adapter, so this fires for that
        // button alone. position indexes the adapter's own data, which is listFromFile as set just
        // above.
        gateWayDriverDetailListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                chooseDriverId=gateWayDriverDetailListAdapter.getData().get(position).getDriverId();
                chooseDriverVersion=gateWayDriverDetailListAdapter.getData().get(position).getDriverVersionCode();

                Intent intent = new Intent(_mActivity, DriverUploadActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("gateDate", gatewayBean);
                bundle.putSerializable("chooseDriverId", chooseDriverId);
                bundle.putSerializable("chooseDriverVersion", chooseDriverVersion);
                intent.putExtras(bundle);
                _mActivity.startActivity(intent);
            }
        });


    }


    /**
     * Removes every entry with this version code, not just the first, and then persists the list
     * so storage matches memory.
     */
    private void deleteDriver(String driverVersionCode) {
        Iterator<DriveDetailBean> iterator = listFromFile.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getDriverVersionCode().equals(driverVersionCode)) {
                iterator.remove();
            }
        }
        HDLHomeDataManager.getInstance().getCurrentHome().saveUserDriver(driverId, listFromFile);
    }

}
