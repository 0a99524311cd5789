/*
 * Binds each TemplateBean into a row showing its name, project type, house layout, modify time and
 * local/cloud badges, and wires the row's delete, download/view and option actions. Delete either
 * removes the local copy through HDLTemplateManager or asks the cloud to delete the template, then
 * updates the row or drops it from the shared list. For a cloud-only template, download fetches
 * its parts from HDLLinkPMTemplate in nested callbacks. Each part is written into the same row
 * bean, and the bean is saved locally only after the final zb file arrives. For a local template,
 * the same action reads the saved file, hands it to HDLTemplateManager and opens
 * ViewTemplateConfigActivity. The Context must be a BaseActivity, because the click handlers cast
 * it to show and hide the loading dialog and to start activities.
 */
package com.vallavel.debugtreasure.ui.Template.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.ui.Template.ViewConfig.ViewTemplateConfigActivity;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.TemplateFileUtils;
import com.vallavel.debugtreasure.utils.TimeUtils;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;
import com.vallavel.linkpm.sdk.template.HDLLinkPMTemplate;
import com.vallavel.linkpm.sdk.template.bean.CloudTemplateDevice;
import com.vallavel.linkpm.sdk.template.bean.CloudTemplateSpatialInfo;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateFunctionBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateGatewayBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateLogicBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean;
import com.vallavel.linkpm.sdk.template.callback.IGetTemplateDeviceListCallBack;
import com.vallavel.linkpm.sdk.template.callback.IGetTemplateGatewayListCallBack;
import com.vallavel.linkpm.sdk.template.callback.IGetTemplateSpatialInfoCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateFunctionsCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateLogicCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateScenesCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateSecurityCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 模板信息adapter
 */
public class TemplateDetailsAdapter extends BaseQuickAdapter<TemplateBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Kept as a plain Context but cast to BaseActivity in every click path, so passing any other
     * Context type makes those clicks throw ClassCastException.
     */
    private Context mContext;
    /**
     * The caller's list is also given to setList. Row removals in the delete handler go through
     * this reference and are followed by notifyDataSetChanged to redraw.
     */
    private List<TemplateBean> mDataList;
    private OnTemplateListener onTemplateListener;

    /**
     * Row-action callback contract; each method receives the row position and a ProjectInfoBean.
     */
    public interface OnTemplateListener {
        //data：ProjectInfoBean
        void downloadData(int pos, ProjectInfoBean data);

        void deleteData(int pos, ProjectInfoBean data);
    }

    /**
     * setList hands the list to the base adapter, which then calls convert once for each item that
     * is bound into a visible row.
     */
    public TemplateDetailsAdapter(Context context, List<TemplateBean> datalist, OnTemplateListener onTemplateListener) {
        super(R.layout.item_template_details);
        this.mContext = context;
        this.onTemplateListener = onTemplateListener;
        mDataList = datalist;
        setList(mDataList);
    }

    /**
     * Called for each row bind, including when recycled views are rebound. All click listeners are
     * recreated here, so they capture this row's bean and views, not those of an earlier bind.
     */
    @Override
    protected void convert(BaseViewHolder holder, final TemplateBean data) {

        ((TextView) holder.getView(R.id.project_title_tv)).setText(data.getTemplateName());
        TextView localTv = holder.getView(R.id.local_tv);
        TextView lineTv = holder.getView(R.id.line_tv);
        TextView cloudTv = holder.getView(R.id.cloud_tv);
        TextView optionTv = holder.getView(R.id.option_tv);
        // Both branches set visibility explicitly because a recycled view keeps whatever the
        // previous row set. The local badge and its divider line always appear or disappear
        // together.
        if (!data.isInLocal()) {
            localTv.setVisibility(View.GONE);
            lineTv.setVisibility(View.GONE);
        } else {
            localTv.setVisibility(View.VISIBLE);
            lineTv.setVisibility(View.VISIBLE);
        }
        // The cloud badge is independent of the local one, so a template that is both local and in
        // the cloud shows both badges.
        if (!data.isInCloud()) {
            cloudTv.setVisibility(View.GONE);
        } else {
            cloudTv.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.project_name_tv, data.getProjectType());
        holder.setText(R.id.house_type_tv, data.getHouseLayoutName());
        // The modify time is treated as a string of epoch milliseconds. If it is not empty, the
        // text view is updated; otherwise the view is left untouched.
        if (!data.getModifyTime().equals("")) {
            TextView timeTv = holder.getView(R.id.time_tv);
            String time = data.getModifyTime();
            // If parseLong or the formatting throws, the exception is swallowed and the raw string
            // is shown instead. For example, "abc" fails to parse and is displayed as "abc".
            try {
                time = TimeUtils.millis2String(Long.parseLong(data.getModifyTime()), "yyyy-MM-dd HH:mm:ss");
            } catch (Exception e) {
            }
            timeTv.setText(time);
        }

        // The download and delete actions live inside more_ly, so they are looked up from that
        // layout instead of directly from the holder.
        View moreLayout = holder.getView(R.id.more_ly);
        LinearLayout downloadView = moreLayout.findViewById(R.id.download_ll);
        ImageView downloadIcon = downloadView.findViewById(R.id.icon1_iv);
        LinearLayout deleteLayout = moreLayout.findViewById(R.id.del_ll);
        TextView deleteTv = deleteLayout.findViewById(R.id.del_tv);

        // Labels follow the template's location. A local template gets the local-delete label and
        // the view-configuration label and check icon on both the option text and the download
        // button. A cloud-only template gets the plain delete and download labels.
        if (data.isInLocal()) {
            //模板已在本地
            deleteTv.setText(getContext().getString(R.string.local_delete));
            optionTv.setText(getContext().getString(R.string.view_configuration));
            ((TextView) downloadView.findViewById(R.id.download_tv)).setText(getContext().getString(R.string.view_configuration));
            downloadIcon.setBackgroundResource(R.drawable.ic_swipe_check);
        } else {
            //模板在云端
            deleteTv.setText(getContext().getString(R.string.delete));
            optionTv.setText(getContext().getString(R.string.click_download));
            ((TextView) downloadView.findViewById(R.id.download_tv)).setText(getContext().getString(R.string.download));
        }


        // A local template loses only its local file and keeps any cloud copy. A cloud-only
        // template is deleted from the cloud asynchronously.
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果模板在本地 模板在云端不删除
                if (data.isInLocal()) {
                    // The list and badges change only when the manager reports that the local file
                    // was deleted. On false, nothing in the row changes.
                    if (HDLTemplateManager.getInstance().deleteTemplateLocalFile(data.getLocalId())) {
                        //判断模板是否存在云端
                        if (!data.isInCloud()) {
                            mDataList.remove(data);
                        } else {
                            data.setInLocal(false);
                            //删除本地标识不显示
                            localTv.setVisibility(View.GONE);
                            lineTv.setVisibility(View.GONE);
                        }
                        // Rebinding runs convert again, so the delete and option labels switch to
                        // the cloud-only texts for a row that stayed.
                        notifyDataSetChanged();
                    }
                } else {
                    ((BaseActivity) mContext).showDeviceLoading(getContext().getString(R.string.please_wait));
                    HDLTemplateManager.getInstance().DeleteTemplate(data.getTemplateExtendsId(), new IDefaultCallBack() {
                        @Override
                        public void onSuccess() {
                            ((BaseActivity) mContext).hideDeviceLoading();
                            // On a successful cloud delete, the row is removed from the list and
                            // the list redraws.
                            mDataList.remove(data);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(HDLException e) {
                            // A failure with code 2003 is handled like success and removes the
                            // row. Any other failure code keeps the row and only hides the loading
                            // dialog.
                            if (e.getCode() == 2003) {
                                mDataList.remove(data);
                                notifyDataSetChanged();
                            }
                            ((BaseActivity) mContext).hideDeviceLoading();
                        }
                    });
                }
                // Posted on every delete click, including when the local delete returned false. In
                // the cloud branch it is posted right after the request starts, so it goes out
                // before the delete callback runs.
                EventBus.getDefault().post(new Object());
            }
        });

        // Behaviour depends on isInLocal at click time. Local templates open the configuration
        // screen; cloud-only templates start the download chain described below.
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean is read back from its local file by localId instead of using the row
                // bean, so the configuration screen gets the saved content.
                if (data.isInLocal()) {
                    //模板在本地，进入配置界面
                    Intent intent = new Intent(mContext, ViewTemplateConfigActivity.class);
                    TemplateBean item = TemplateFileUtils.readTemplateFile(data.getLocalId());
                    // The item is stored in the manager singleton before the activity starts,
                    // because the Intent carries no extras.
                    HDLTemplateManager.getInstance().setItem(item);
                    ((BaseActivity) mContext).startActivity(intent);
                } else {
                    //对模板进行云端下载，下载完成后写入本地
                    ((BaseActivity) mContext).showDeviceLoading(getContext().getString(R.string.please_wait));
                    // Download chain: spatial info, then gateways, devices, functions, scenes, security,
                    // logic and finally the zb file. Each step starts in the previous step's
                    // onSuccess. Any failure logs, hides the loading dialog and stops the chain.
                    // data then stays partly filled and isInLocal stays false.
                    HDLLinkPMTemplate.getInstance().GetTemplateAreaSpatialInfo(data.getTemplateExtendsId(), new IGetTemplateSpatialInfoCallBack() {
                        // Spatial info is replaced with a fresh list, not appended to, so
                        // repeating a download after a failure does not duplicate rooms. Each
                        // cloud room is copied field by field into a TemplateRoomInfoBean.
                        @Override
                        public void onSuccess(List<CloudTemplateSpatialInfo> list) {
                            //下载模板区域信息
                            data.setSpatilaInfo(new ArrayList<>());
                            for (CloudTemplateSpatialInfo item3 : list) {
                                TemplateRoomPackBean.TemplateRoomInfoBean bean = new TemplateRoomPackBean.TemplateRoomInfoBean();
                                bean.setName(item3.getTemplateRoomName());
                                bean.setUid(item3.getUid());
                                bean.setParentId(item3.getParentId());
                                bean.setRoomType(item3.getTemplateRoomType());
                                bean.setRoomImage(item3.getTemplateRoomImage());
                                data.getSpatilaInfo().add(bean);
                            }
                            //下载模板网关信息
                            HDLLinkPMTemplate.getInstance().GetTemplateGatewayList(data.getTemplateExtendsId(), new IGetTemplateGatewayListCallBack() {
                                @Override
                                public void onFailure(HDLException e) {
                                    LogUtils.e("Template gateway list download failed: " + e.getMsg());
                                    ((BaseActivity) mContext).hideDeviceLoading();
                                }

                                // The gateway list is also replaced before it is filled, and the
                                // device request starts only from inside this success.
                                @Override
                                public void onSuccess(List<TemplateGatewayBean> list) {
                                    data.setGatewayList(new ArrayList<>());
                                    data.getGatewayList().addAll(list);
                            //下载模板设备信息
                            HDLLinkPMTemplate.getInstance().GetTemplateDeviceList(data.getTemplateExtendsId(), new IGetTemplateDeviceListCallBack() {
                                @Override
                                public void onSuccess(List<CloudTemplateDevice> list2) {
                                    // A null response is treated as an empty list, so the loop
                                    // runs zero times and the template gets an empty device list
                                    // instead of null.
                                    List<CloudTemplateDevice> list = null == list2 ? new ArrayList<>() : list2;
                                    LogUtils.i("\u6a21\u677f\u8bbe\u5907\u6570\u636e\u4e0b\u8f7d\u6210\u529f\uff01\uff01\uff01\uff01");
                                    // Each cloud device becomes a new TemplateDeviceBean. Its icon
                                    // comes from getTemplateOidIcon, which TemplateMatchAdapter
                                    // later checks against "1".
                                    data.setDeviceList(new ArrayList<>());
                                    for (CloudTemplateDevice item2 : list) {
                                        TemplateDeviceBean bean = new TemplateDeviceBean();
                                        bean.setTemplateDeviceOidName(item2.getTemplateDeviceOidName());
                                        bean.setTemplateRoomId(item2.getTemplateRoomId());
                                        bean.setTemplateDeviceIcon(item2.getTemplateOidIcon());
                                        bean.setTemplateDeviceOidDesc(item2.getTemplateDeviceOidDesc());
                                        bean.setTemplateDeviceOidAddr(item2.getTemplateDeviceOidAddr());
                                        bean.setTemplateDeviceOidModelId(item2.getTemplateDeviceOidModelId());
                                        bean.setTemplateDeviceOidManufacturer(item2.getTemplateDeviceOidManufacturer());
                                        bean.setTemplateDeviceOidImageId(item2.getTemplateDeviceOidImageId());
                                        bean.setSerialNumber(item2.getSerialNumber());
                                        bean.setLinkOid(item2.getLinkOid());
                                        bean.setHardwareVersion(item2.getHardwareVersion());
                                        bean.setFirmwareVersion(item2.getFirmwareVersion());
                                        data.getDeviceList().add(bean);
                                    }

                                    //下载模板功能信息
                                    HDLLinkPMTemplate.getInstance().GetTemplateFunctions(data.getTemplateExtendsId(), new ITemplateFunctionsCallBack() {
                                        @Override
                                        public void onSuccess(List<TemplateFunctionBean> list2) {
                                            // The same null-to-empty rule applies here. Functions
                                            // are copied into a new list, not stored by reference.
                                            List<TemplateFunctionBean> list = null == list2 ? new ArrayList<>() : list2;
                                            data.setFunctionList(new ArrayList<>());
                                            data.getFunctionList().addAll(list);

                                            //下载模板场景信息
                                            HDLLinkPMTemplate.getInstance().GetTemplateScenes(data.getTemplateExtendsId(), new ITemplateScenesCallBack() {
                                                @Override
                                                public void onSuccess(List<TemplateSceneBean> list2) {
                                                    // Scenes follow the same rules as functions: a null
                                                    // response becomes empty, and the items are copied
                                                    // into a fresh list.
                                                    List<TemplateSceneBean> list = null == list2 ? new ArrayList<>() : list2;
                                                    data.setSceneList(new ArrayList<>());
                                                    data.getSceneList().addAll(list);

                                                    //下载模板的安防信息
                                                    HDLLinkPMTemplate.getInstance().GetTemplateSecurity(data.getTemplateExtendsId(), new ITemplateSecurityCallBack() {
                                                        @Override
                                                        public void onSuccess(List<TemplateSecurityBean> list2) {
                                                            List<TemplateSecurityBean> list = null == list2 ? new ArrayList<>() : list2;
                                                            // Unlike functions and scenes, the security list is
                                                            // stored as the same object the callback delivered.
                                                            data.setSecurityList(list);
                                                            //下载模板的逻辑信息
                                                            HDLLinkPMTemplate.getInstance().GetTemplateLogic(data.getTemplateExtendsId(), new ITemplateLogicCallBack() {
                                                                @Override
                                                                public void onSuccess(List<TemplateLogicBean> list3) {
                                                                    List<TemplateLogicBean> list = null == list3 ? new ArrayList<>() : list3;
                                                                    // The logic list is also stored by reference. This
                                                                    // is the last data step before the file download.
                                                                    data.setLogicList(list);
                                                                    //下载模板zb文件
                                                                    HDLLinkPMTemplate.getInstance().getTempalteZbFileUrl(data.getTemplateExtendsId(), new File(TemplateFileUtils.getZbDataFilePath(data)), new IDefaultCallBack() {
                                                                        @Override
                                                                        public void onSuccess() {
                                                                            // isInLocal is set before saveTemplateToLocal, so
                                                                            // the bean being saved already has the flag set to
                                                                            // true.
                                                                            try {
                                                                                //写文件到本地
                                                                                data.setInLocal(true);
                                                                                localTv.setVisibility(View.VISIBLE);
                                                                                lineTv.setVisibility(View.VISIBLE);
                                                                                HDLTemplateManager.getInstance().saveTemplateToLocal(data);
                                                                                // Rebinding switches this row's labels to
                                                                                // view-configuration. The event is posted only after
                                                                                // the save has succeeded.
                                                                                notifyDataSetChanged();
                                                                                EventBus.getDefault().post(new Object());
                                                                                ((BaseActivity) mContext).hideDeviceLoading();
                                                                            } catch (IOException localE) {
                                                                                // When the local save throws IOException, the flag
                                                                                // and badges are reverted, so the row still shows as
                                                                                // cloud-only and the next click downloads again.
                                                                                data.setInLocal(false);
                                                                                localTv.setVisibility(View.GONE);
                                                                                lineTv.setVisibility(View.GONE);
                                                                                LogUtils.e("\u6a21\u677f\u6587\u4ef6\u5199\u5165\u5931\u8d25\uff01\uff01\uff01\uff01");
                                                                                ((BaseActivity) mContext).hideDeviceLoading();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(HDLException e) {
                                                                            // When the zb file download fails, the bean keeps
                                                                            // all downloaded lists but isInLocal stays false, so
                                                                            // nothing is saved.
                                                                            LogUtils.e("\u6a21\u677f\u6587\u4ef6\u5199\u5165\u5931\u8d25\uff01\uff01\uff01\uff01");
                                                                            ((BaseActivity) mContext).hideDeviceLoading();
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void onFailure(HDLException e) {
                                                                    // Each failure callback from here outward logs its
                                                                    // own message and hides the dialog. None of them
                                                                    // resets the partly filled bean.
                                                                    LogUtils.e("\u6a21\u677f\u6587\u4ef6\u5199\u5165\u5931\u8d25\uff01\u81ea\u52a8\u5316\u4fe1\u606f\u63a5\u53e3\uff01");
                                                                    ((BaseActivity) mContext).hideDeviceLoading();
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onFailure(HDLException e) {
                                                            LogUtils.e("\u6a21\u677f\u6587\u4ef6\u5199\u5165\u5931\u8d25\uff01\u5b89\u9632\u4fe1\u606f\u63a5\u53e3\uff01");
                                                            ((BaseActivity) mContext).hideDeviceLoading();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(HDLException e) {
                                                    LogUtils.e("\u6a21\u677f\u6587\u4ef6\u5199\u5165\u5931\u8d25\uff01\u573a\u666f\u4fe1\u606f\uff01");
                                                    ((BaseActivity) mContext).hideDeviceLoading();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailure(HDLException e) {
                                            LogUtils.e("\u6a21\u677f\u6587\u4ef6\u5199\u5165\u5931\u8d25\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\u529f\u80fd\u4fe1\u606f\uff01");
                                            ((BaseActivity) mContext).hideDeviceLoading();
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(HDLException e) {
                                    LogUtils.e("\u6a21\u677f\u6587\u4ef6\u5199\u5165\u5931\u8d25\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\u8bbe\u5907\u4fe1\u606f\uff01");
                                    ((BaseActivity) mContext).hideDeviceLoading();
                                }
                            });
                                }
                            });
                        }

                        @Override
                        public void onFailure(HDLException e) {
                            // If the first step fails, no other request is made and the bean is
                            // unchanged except for what an earlier attempt left in it.
                            LogUtils.e("\u83b7\u53d6\u6a21\u677f\u533a\u57df\u4fe1\u606f\u6570\u636e\u5931\u8d25\uff1a" + e.getMsg());
                            ((BaseActivity) mContext).hideDeviceLoading();
                        }
                    });
                }
            }
        });
        // The option text only forwards to the download view's click, so its action always matches
        // the label chosen in convert.
        optionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadView.callOnClick();
            }
        });
    }
}
