/*
 * Decides which screen opens when the user enters a house, through one shared instance. Each
 * startHomeDetailsActivity overload first makes the chosen house the current home in
 * HDLHomeDataManager, reusing it when the id matches or else loading or creating and initialising
 * one. It then records the debug status and stops for delivered, waiting-to-deliver or acceptance
 * houses. Otherwise it opens template matching, resumes a pending gateway restore in a progress
 * dialog, or picks home details or the bind-gateway guide from the gateway list, asking the cloud
 * when a synced house has none locally. Every navigation casts the context to Activity, so callers
 * must pass one.
 */
package com.vallavel.debugtreasure.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.TemplateDataMatchingActivity;
import com.vallavel.debugtreasure.ui.personal.common.CommonMethodLogic;
import com.vallavel.debugtreasure.ui.personal.common.CreateLinkGatewaySendDataLogic;
import com.vallavel.debugtreasure.ui.personal.dialog.DialogProgress;
import com.vallavel.debugtreasure.ui.project.gateway.GuideBindGatewayActivity;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.device.HDLLinkPMDevice;
import com.vallavel.linkpm.sdk.device.bean.GatewayCloudBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;

import java.util.List;

public class HouseLogic {
    /**
     * Lazily created single instance; the class has no other fields, so the current home is always
     * read back from HDLHomeDataManager.
     */
    private static HouseLogic s_Current;
    /**
     * Because the method itself is synchronized, at most one instance is created and every caller
     * gets that same object.
     */
    public static synchronized HouseLogic getInstance() {
        if (s_Current == null) {
            synchronized (HouseLogic.class) {
                if (s_Current == null) {
                    s_Current = new HouseLogic();
                }
            }
        }
        return s_Current;
    }


    /**
     * The communityCode argument is saved only when the home is switched or reinitialised below; a
     * reused home keeps its old code.
     */
    public void startHomeDetailsActivity(Context mContext,String  communityCode,ProjectHouseBean bean) {
        HomeDataEntity currentHome = HDLHomeDataManager.getInstance().getCurrentHome();
        // The cached home is reused only when its id equals the bean's house id; otherwise a
        // stored home for that id is loaded, or a new one made, and reinitialised, so layout id,
        // community code and sync flag are refreshed only on a switch.
        if (currentHome == null ||
                !HDLHomeDataManager.getInstance().getCurrentHome().getHomeId()
                        .equals(bean.getHouseId())) {
            currentHome = HomeDataEntity.getHome(bean.getHouseId());
            if (currentHome==null){
                currentHome= new HomeDataEntity();
            }
            // The home name is the building, unit and house names joined with no separator, e.g.
            // "B2" + "U1" + "1203" gives "B2U11203".
            currentHome.initData(bean.getHouseId(),bean.getBuildName()+bean.getUnitName()+bean.getHouseName(),bean.getCommunityName(),"",bean.getLocalSecret());
            currentHome.setHouseLayoutId(bean.getHouseLayoutId());
            currentHome.setCommunityCode(communityCode);
            currentHome.setHomeDataSync(bean.isHomeDataSync());
            HDLHomeDataManager.getInstance().setCurrentHome(currentHome);
        }
        // The numeric status is mapped to a label on every entry, even for a reused home: e.g. 3
        // gives "WAIT_DELIVERED" and triggers the early return below, while any value outside 0 to
        // 6 falls through to "SECONDARY_DEBUGGIN".
        currentHome.setDebugStatus((bean.getDebugStatus()==0)?"To_Be_Debugged":(bean.getDebugStatus()==1)?
                "Debugging":(bean.getDebugStatus()==2)?"To_Be_Accepted"
                :(bean.getDebugStatus()==3)?"WAIT_DELIVERED":(bean.getDebugStatus()==4)?"Delivered"
                :(bean.getDebugStatus()==5)?"INITIAL_TATE"
                :(bean.getDebugStatus()==6)?"ACCEPTANCE":"SECONDARY_DEBUGGIN");
        // 如果返回已经交付，则不进内部，并且跳出
        if ("Delivered".equals(currentHome.getDebugStatus()) || "WAIT_DELIVERED".equals(currentHome.getDebugStatus())
                || "ACCEPTANCE".equals(currentHome.getDebugStatus())){
            // No screen opens here, yet the current home has already been switched and its status
            // updated.
            return;
        }
        // Template houses go straight to template matching, skipping the restore and gateway
        // checks.
        if (currentHome.isTemplateFlag()) {
            Intent intent = new Intent(mContext, TemplateDataMatchingActivity.class);
            ((Activity) mContext).startActivity(intent);
        } else {
            // A non-null mark means a gateway restore is recorded for this home, and it takes
            // priority over normal routing.
            CommonMethodLogic.RecordMark mark = CommonMethodLogic.getInstance().queryGatewayToRestoreData(currentHome.getHomeId());
            if (mark == null) {
                // The locally held gateway list decides first; the sync flag matters only when
                // that list is empty.
                if (currentHome.getGatewayList().size() > 0) {
                    Intent intent = new Intent(mContext, HomeDetailsActivity.class);
                    ((Activity) mContext).startActivity(intent);
                }  else {
                    // An unsynced house with no local gateways goes straight to the binding guide;
                    // a synced one asks the cloud, whose answer picks the screen later.
                    if (!currentHome.isHomeDataSync()) {
                        Intent intent = new Intent(mContext, GuideBindGatewayActivity.class);
                        ((Activity) mContext).startActivity(intent);
                    } else {
                        getGatewagList(mContext);
                    }
                }
            } else {
                // Only type 1 marks are handled; for any other type the method ends without
                // opening a screen or dialog.
                if (mark.type == 1) {
                    // The home's local secret is handed over before requesting progress for the
                    // recorded backup file id, turned into a string by concatenation; the dialog
                    // then starts from the mark's saved progress and remaining time.
                    CommonMethodLogic.getInstance().setLocalSecret(currentHome.getLocalSecret());
                    CreateLinkGatewaySendDataLogic.getInstance().getGatewayBackupProgress(mark.backupFileId + "", null);
                    DialogProgress dialogProgress = new DialogProgress(mContext, DialogProgress.Command.restore);
                    dialogProgress.show();
                    dialogProgress.setTitleCustom(mContext.getString(R.string.data_recovery));
                    dialogProgress.setProgressValue(mark.progress);
                    dialogProgress.setTimeValue(mark.remain_time);
                    // All four dialog buttons, back included, do the same thing, so any way out
                    // clears the restore record and navigates on.
                    dialogProgress.setOnClickBottomListener(new DialogProgress.OnClickBottomListener() {
                        @Override
                        public void onSucceedClick() {
                            gatewayRestoresStatus(mContext, dialogProgress);
                        }

                        @Override
                        public void onUpgradeItAgainClick() {
                            gatewayRestoresStatus(mContext, dialogProgress);
                        }

                        @Override
                        public void onExitAndWaitClick() {
                            gatewayRestoresStatus(mContext, dialogProgress);
                        }

                        @Override
                        public void onBackClick(int code) {
                            gatewayRestoresStatus(mContext, dialogProgress);
                        }
                    });
                }
            }
        }
    }
    /**
     * Same routing as the ProjectHouseBean overload, except that the community name serves as both
     * home name and community name, no layout id is set, and the debug status string is copied as
     * is, so the early return fires only if the bean already uses those exact labels.
     */
    public void startHomeDetailsActivity(Context mContext,ProjectInfoBean bean) {
        HomeDataEntity currentHome = HDLHomeDataManager.getInstance().getCurrentHome();
        if (currentHome == null ||
                !HDLHomeDataManager.getInstance().getCurrentHome().getHomeId()
                        .equals(bean.getHouseId())) {
            currentHome = HomeDataEntity.getHome(bean.getHouseId());
            if (currentHome==null){
                currentHome= new HomeDataEntity();
            }
            currentHome.initData(bean.getHouseId(),bean.getCommunityName(),bean.getCommunityName(),"",bean.getLocalSecret());
            currentHome.setCommunityCode(bean.getCommunityCode());
            currentHome.setHomeDataSync(bean.isHomeDataSync());
            HDLHomeDataManager.getInstance().setCurrentHome(currentHome);
            LogUtils.d("homeDataEntity", JSON.toJSONString(currentHome));
        }
        currentHome.setDebugStatus(bean.getDebugStatus());
        // 如果返回已经交付，则不进内部，并且跳出
        if ("Delivered".equals(currentHome.getDebugStatus()) || "WAIT_DELIVERED".equals(currentHome.getDebugStatus())
                || "ACCEPTANCE".equals(currentHome.getDebugStatus())){
            return;
        }
        if (currentHome.isTemplateFlag()) {
            Intent intent = new Intent(mContext, TemplateDataMatchingActivity.class);
            ((Activity) mContext).startActivity(intent);
        } else {
            CommonMethodLogic.RecordMark mark = CommonMethodLogic.getInstance().queryGatewayToRestoreData(currentHome.getHomeId());
            if (mark == null) {
                if (currentHome.getGatewayList().size() > 0) {
                    Intent intent = new Intent(mContext, HomeDetailsActivity.class);
                    ((Activity) mContext).startActivity(intent);
                } else {
                    if (!currentHome.isHomeDataSync()) {
                        Intent intent = new Intent(mContext, GuideBindGatewayActivity.class);
                        ((Activity) mContext).startActivity(intent);
                    } else {
                        getGatewagList(mContext);
                    }
                }
            } else {
                if (mark.type == 1) {
                    CommonMethodLogic.getInstance().setLocalSecret(currentHome.getLocalSecret());
                    CreateLinkGatewaySendDataLogic.getInstance().getGatewayBackupProgress(mark.backupFileId + "", null);
                    DialogProgress dialogProgress = new DialogProgress(mContext, DialogProgress.Command.restore);
                    dialogProgress.show();
                    dialogProgress.setTitleCustom(mContext.getString(R.string.data_recovery));
                    dialogProgress.setProgressValue(mark.progress);
                    dialogProgress.setTimeValue(mark.remain_time);
                    dialogProgress.setOnClickBottomListener(new DialogProgress.OnClickBottomListener() {
                        @Override
                        public void onSucceedClick() {
                            gatewayRestoresStatus(mContext, dialogProgress);
                        }

                        @Override
                        public void onUpgradeItAgainClick() {
                            gatewayRestoresStatus(mContext, dialogProgress);
                        }

                        @Override
                        public void onExitAndWaitClick() {
                            gatewayRestoresStatus(mContext, dialogProgress);
                        }

                        @Override
                        public void onBackClick(int code) {
                            gatewayRestoresStatus(mContext, dialogProgress);
                        }
                    });
                }
            }
        }
    }

    /**
     * Asks the cloud for the current home's gateways, which both callers set beforehand, and
     * navigates when the callback runs, still casting mContext to Activity at that later time.
     */
    private void getGatewagList(Context mContext) {
        HDLLinkPMDevice.getInstance().getGatewayList(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), new IResponseCallBack<List<GatewayCloudBean>>() {
            @Override
            public void onSuccess(List<GatewayCloudBean> gatewayCloudBeans) {
                // Any gateway in the cloud list opens home details; an empty list opens the
                // binding guide.
                if (gatewayCloudBeans.size() > 0) {
                    Intent intent = new Intent(mContext, HomeDetailsActivity.class);
                    ((Activity) mContext).startActivity(intent);
                } else {
                    // 没有网关，进到配网指引
                    Intent intent = new Intent(mContext, GuideBindGatewayActivity.class);
                    ((Activity) mContext).startActivity(intent);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                // Only error code 10404 leads to the guide; any other failure starts no screen.
                if (10404 == e.getCode()) {
                    // 没有网关，进到配网指引
                    Intent intent = new Intent(mContext, GuideBindGatewayActivity.class);
                    ((Activity) mContext).startActivity(intent);
                }
            }
        });
    }

    /**
     * The restore record is removed first, so the next entry into this house no longer shows the
     * dialog; the destination then comes from the locally held gateway list, not a new cloud
     * query.
     */
    private void gatewayRestoresStatus(Context context, DialogProgress dialogProgress) {
        CommonMethodLogic.getInstance().removeGatewayToRestoreData(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId());
        if (HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList().size() > 0) {
            Intent intent = new Intent(context, HomeDetailsActivity.class);
            ((Activity) context).startActivity(intent);
        } else {
            // 没有网关，进到配网指引
            Intent intent = new Intent(context, GuideBindGatewayActivity.class);
            ((Activity) context).startActivity(intent);
        }
        // The dialog is dismissed only after the next screen has been started.
        dialogProgress.dismiss();
    }
}
