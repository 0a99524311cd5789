/*
 * Builds a searchable list of the cloud gateways in every home the current user can debug, and
 * opens backup data or device details for a tapped row. Loading starts in onBindView.
 * getProjectList fetches up to 500 projects; each synced project either has its houses fetched
 * through getProjectHouseList or is treated as a single home. Each home then starts its own
 * getHouseGatewayList request. Gateway results build up in mTemporaryList, and
 * notificationListUpdate copies the entries that match the search box into mCloudGatewayBeanList,
 * which the adapter shows.
 */
package com.vallavel.debugtreasure.ui.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityGatewayListBinding;
import com.vallavel.debugtreasure.device.Through;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.personal.common.CommonMethodLogic;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.workbench.adapter.CloudGatewayDataAdapter;
import com.vallavel.debugtreasure.ui.workbench.bean.CloudGatewayBean;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.home.HDLLinkPMHome;
import com.vallavel.linkpm.sdk.home.bean.GatewayInfoBean;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.HousePageRequestBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseListBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoListBean;
import com.vallavel.linkpm.sdk.project.callback.IProjectHouseListCallBack;
import com.vallavel.linkpm.sdk.project.callback.IProjectInfoListCallBack;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

import java.util.ArrayList;
import java.util.List;

public class CloudGatewayListActivity extends BaseActivity {

    /**
     * Set in getContentView; onBindView and every network callback reach the views through it, so
     * they depend on it having been inflated first.
     */
    private ActivityGatewayListBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityGatewayListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    /**
     * Used only as the prefix of the messages that showError logs.
     */
    private static final String Tag = "GatewayDataRecoveryActivity";

    /**
     * Every gateway loaded so far, unfiltered. It is the source that each search filter is run
     * against.
     */
    private List<CloudGatewayBean> mTemporaryList = null;

    /**
     * The filtered subset handed to the adapter. Click positions are looked up in this list, not
     * in mTemporaryList.
     */
    private List<CloudGatewayBean> mCloudGatewayBeanList = null;
    private CloudGatewayDataAdapter dataBackupDetailsAdapter;

    /**
     * Collects a home entity for each home whose gateways are requested; in this code it is only
     * ever appended to.
     */
    private List<HomeDataEntity> mHomeList = null;
    private void initTopBarView() {
        viewBinding.topGatewayDataRecoveryView.topTitleTv.setText(getString(R.string.gateway_data_recovery));
        viewBinding.topGatewayDataRecoveryView.topBackBtn.setOnClickListener(v->finish());
    }
    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The lists are created before the adapter receives one and before initData runs, because
        // the load callbacks append to them.
        mCloudGatewayBeanList=new ArrayList<>();
        mHomeList=new ArrayList<>();
        mTemporaryList=new ArrayList<>();
        initTopBarView();
        dataBackupDetailsAdapter = new CloudGatewayDataAdapter(mCloudGatewayBeanList);
        viewBinding.gatewayDataRecoveryListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.gatewayDataRecoveryListRv.setAdapter(dataBackupDetailsAdapter);

        initData();
        initListener();
    }

    private void initListener() {


        viewBinding.gatewayDataRecoverySearchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the whole current text, so every keystroke refilters with
                // the full query rather than with only the changed characters.
                notificationListUpdate(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dataBackupDetailsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = view.getId();
                // Indexes the filtered list, so the row the user tapped maps to the same bean even
                // while a search is active.
                CloudGatewayBean cloudGatewayBean = mCloudGatewayBeanList.get(position);
                if (id == R.id.gateway_heal_instantly_tv){
                    // Before the backup list screen opens, the gateway's local secret is stored on
                    // the shared CommonMethodLogic instance, and the whole bean is passed as the
                    // "cloudGateway" extra.
                    CommonMethodLogic.getInstance().setLocalSecret(cloudGatewayBean.getLocalSecret());
                    Intent intent=new Intent();
                    intent.setClass(_mActivity, GatewayBackupDataListActivity.class);
                    intent.putExtra("cloudGateway", cloudGatewayBean);
                    startActivity(intent);
                }else if (id == R.id.gateway_detail_ll){
                    try {

                        // Taps on the detail area do nothing unless Through reports isUni.
                        if(!Through.getInstance().isUni()){
                            return;
                        }
                        // The query is built from plain concatenation. For example, gateway "Hall"
                        // with MAC "AA11" gives
                        // "pages/index/index?pathKey=device_info&device_name=Hall&device_mac=AA11".
                        String parameter = "";
                        parameter += "&device_name=" + cloudGatewayBean.getGatewayName();
                        parameter += "&device_mac=" + cloudGatewayBean.getMac();
                        String heart = "pathKey=device_info";
                        String url = "pages/index/index?" + heart + parameter;
                        HDLUniMPSDKManager.getInstance().openUniMP("__UNI__XXXXXXX", url, null);
                    }catch (Exception e){
                        LogUtils.e("CloudGatewayListActivity"+e.getMessage());
                    }
                }

            }
        });
    }

    private void initData() {
        getProjectList();
    }

    private void getProjectList() {
        showLoading();
        // Both gateway lists are emptied first so that a repeated load does not duplicate entries.
        mCloudGatewayBeanList.clear();
        mTemporaryList.clear();
        // Requests only page 1 with a page size of 500, so projects beyond the first 500 are never
        // fetched.
        HDLLinkPMProject.getInstance().getProjectList(new ArrayList<>(), 1, 500, new IProjectInfoListCallBack() {
            @Override
            public void onSuccess(ProjectInfoListBean projectInfoListBean) {
                // Tracks whether any follow-up request was started. If none was, no later callback
                // will hide the loading indicator, so it is hidden at the end of this method.
                boolean requested = false;
                if (projectInfoListBean!=null){
                    for (int i = 0; i<projectInfoListBean.getList().size(); i++){
                        ProjectInfoBean projectInfoBean = projectInfoListBean.getList().get(i);
                        // Only projects with home data sync are used. RealEstate and Hotel
                        // projects have their houses listed per community; any other type is taken
                        // as one home built from the project's own house fields.
                        if (projectInfoBean.isHomeDataSync()){
                            if (projectInfoBean.getProjectType().equals("RealEstate")||projectInfoBean.getProjectType().equals("Hotel")){
                                getProjectHouseList(projectInfoBean);
                                requested = true;
                            }else {
                                // isHomeDebugStatus returns true for every input, so this branch
                                // runs for each synced project that is not RealEstate or Hotel.
                                if (isHomeDebugStatus("Delivered")){
                                    HomeDataEntity homeDataEntity=new HomeDataEntity();
                                    homeDataEntity.setHomeId(projectInfoBean.getHouseId());
                                    homeDataEntity.setHouseName(projectInfoBean.getHouseName());
                                    homeDataEntity.setCommunityCode(projectInfoBean.getCommunityCode());
                                    homeDataEntity.setCommunityName(projectInfoBean.getCommunityName());
                                    homeDataEntity.setLocalSecret(projectInfoBean.getLocalSecret());
                                    homeDataEntity.setHomeDataSync(projectInfoBean.isHomeDataSync());
                                    mHomeList.add(homeDataEntity);
                                    getHouseGatewayList(homeDataEntity);
                                    requested = true;
                                }
                            }
                        }
                    }
                }
                if (!requested){
                    hideLoading();
                }
            }

            @Override
            public void onFailure(HDLException e) {
                hideLoading();
                showError("getProjectList",e);
            }
        });
    }
    /**
     * Requests page 1, with up to 500 houses, from the project's community, filtered by the
     * current user's id as the debug user. Each house then becomes a home whose gateways are
     * requested.
     */
    private void getProjectHouseList(ProjectInfoBean projectInfoBean){
        HousePageRequestBean housePageRequestBean=new HousePageRequestBean();
        housePageRequestBean.setPageNo(1);
        housePageRequestBean.setPageSize(500);
        housePageRequestBean.setCommunityCode(projectInfoBean.getCommunityCode());
        housePageRequestBean.setDebugUserId(HDLLinkPMUser.getInstance().getUser().getUserId());
        HDLLinkPMProject.getInstance().getProjecHouseList(housePageRequestBean, new IProjectHouseListCallBack() {
            @Override
            public void onSuccess(ProjectHouseListBean projectHouseListBean) {
                // The loader is hidden as soon as the house list arrives, while the gateway
                // requests started below are still pending.
                hideLoading();
                if (projectHouseListBean!=null){
                    for (int i = 0; i<projectHouseListBean.getList().size(); i++){
                        ProjectHouseBean projectHouseBean = projectHouseListBean.getList().get(i);
                        // This checks the project's sync flag, which is the same for every house
                        // in the loop, while the home entity stores each house's own flag.
                        if (projectInfoBean.isHomeDataSync()){
                            if (isHomeDebugStatus("4")){
                                HomeDataEntity homeDataEntity=new HomeDataEntity();
                                homeDataEntity.setHomeId(projectHouseBean.getHouseId());
                                homeDataEntity.setHouseName(projectHouseBean.getHouseName());
                                homeDataEntity.setCommunityCode(projectInfoBean.getCommunityCode());
                                homeDataEntity.setCommunityName(projectHouseBean.getCommunityName());
                                homeDataEntity.setLocalSecret(projectHouseBean.getLocalSecret());
                                homeDataEntity.setHomeDataSync(projectHouseBean.isHomeDataSync());
                                mHomeList.add(homeDataEntity);
                                getHouseGatewayList(homeDataEntity);
                            }

                        }

                    }
                }
            }

            @Override
            public void onFailure(HDLException e) {
                hideLoading();
                showError("getProjectHouseList",e);
            }


        });
    }
    /**
     * Makes one request per home. Each successful response adds one CloudGatewayBean per gateway,
     * combining the home's house and community fields with the gateway's MAC, id and name.
     */
    private void getHouseGatewayList(HomeDataEntity homeDataEntity){
        HDLLinkPMHome.getInstance().getGatewayList(homeDataEntity.getHomeId(), new IResponseCallBack<List<GatewayInfoBean>>() {
            @Override
            public void onSuccess(List<GatewayInfoBean> gatewayInfoBeans) {
                // When several homes are loading, their responses can arrive in any order, and the
                // first response to arrive hides the loader.
                hideLoading();
                if (gatewayInfoBeans!=null){
                    for (int i = 0;i<gatewayInfoBeans.size(); i++){
                        CloudGatewayBean cloudGatewayBean=new CloudGatewayBean();
                        cloudGatewayBean.setHomeId(homeDataEntity.getHomeId());
                        cloudGatewayBean.setHouseName(homeDataEntity.getHouseName());
                        cloudGatewayBean.setCommunityCode(homeDataEntity.getCommunityCode());
                        cloudGatewayBean.setCommunityName(homeDataEntity.getCommunityName());
                        cloudGatewayBean.setLocalSecret(homeDataEntity.getLocalSecret());
                        cloudGatewayBean.setMac(gatewayInfoBeans.get(i).getMac());
                        cloudGatewayBean.setGatewayId(gatewayInfoBeans.get(i).getGatewayId());
                        cloudGatewayBean.setGatewayName(gatewayInfoBeans.get(i).getGatewayName());
                        cloudGatewayBean.setHomeDataSync(homeDataEntity.isHomeDataSync());
                        mCloudGatewayBeanList.add(cloudGatewayBean);
                        // Each bean goes into both lists. The copy added directly to the displayed
                        // list is replaced when the filter below rebuilds that list.
                        mTemporaryList.add(cloudGatewayBean);
                    }
                }
                // Reapplies the current search text, so newly arrived gateways appear only if they
                // match what the user has typed.
                notificationListUpdate(viewBinding.gatewayDataRecoverySearchLy.searchEt.getText().toString());
            }

            @Override
            public void onFailure(HDLException e) {
                hideLoading();
                showError("getHouseGatewayList",e);
            }
        });

    }

    // Every status currently counts as debuggable.
    private boolean isHomeDebugStatus(String homeDataSync) {

        boolean result=true;
        // Both branches are empty, so the argument is only compared and never changes the result.
        if (homeDataSync.equals("Delivered")){
        }else if (homeDataSync.equals("4")){
        }

        return result;

    }

    /**
     * Rebuilds the displayed list from mTemporaryList. An empty key shows every gateway; otherwise
     * a bean is kept when its gateway name, MAC, community name or house name contains the key as
     * a case-sensitive substring. For example, "A1" keeps a gateway whose MAC is "00A1".
     */
    private void notificationListUpdate(String keyStr){
        mCloudGatewayBeanList.clear();
        if (keyStr.isEmpty()){
            mCloudGatewayBeanList.addAll(mTemporaryList);
        }else {
            for (int i=0;i<mTemporaryList.size();i++){
                CloudGatewayBean cloudGatewayBean = mTemporaryList.get(i);
                if (cloudGatewayBean.getGatewayName().contains(keyStr)||cloudGatewayBean.getMac().contains(keyStr)
                ||cloudGatewayBean.getCommunityName().contains(keyStr)||cloudGatewayBean.getHouseName().contains(keyStr)){
                    mCloudGatewayBeanList.add(cloudGatewayBean);
                }
            }
        }
        // The displayed list is rebuilt from scratch, so the adapter is told that the whole data
        // set changed.
        dataBackupDetailsAdapter.notifyDataSetChanged();
    }

    private void showError(String tagStr, HDLException e) {
        // Errors are only written to the log; the user is shown no message.
        String mes = Tag + "->" +tagStr+ "->->->\r\n获取失败：code：" + e.getCode() + " mes：" + e.getMsg();
        LogUtils.e(mes);
    }


}
