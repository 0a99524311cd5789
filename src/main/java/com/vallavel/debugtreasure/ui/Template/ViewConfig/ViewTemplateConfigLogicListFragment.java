/*
 * Lists the current template's logic entries and answers data requests from the uni mini-program
 * with appid __UNI__F86DFCD while it edits one of them. Tapping a row opens that mini-program at
 * its logic edit page with the row's sid, and this fragment is handed to openUniMP as the event
 * callback. onOtherUniMPEventReceive reads the function, room, scene and logic lists from
 * HDLTemplateManager's current item and converts them, where needed, into the Link SDK beans the
 * mini-program works with. Each reply is wrapped in HDLUniMP.UniCallBackBaseBean and passed to the
 * callback as a fastjson JSONObject. onDestroy removes the fragment from the manager's event
 * callbacks.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.databinding.FragmentViewTemplateConfigLogicListBinding;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter.VTC_LogicListAdapter;
import com.vallavel.linkpm.sdk.template.bean.TemplateFunctionBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateLogicBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicCycleBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicInputBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicInputConditionBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicOutputBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicOutputStatusBean;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.util.ArrayList;
import java.util.List;

public class ViewTemplateConfigLogicListFragment extends BaseFragment implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {
    /**
     * Set in getContentView and dereferenced throughout onBindView, so getContentView must have
     * run before onBindView.
     */
    private FragmentViewTemplateConfigLogicListBinding viewBinding;
    /**
     * Created in onBindView; editLogic reads the sid from this adapter's data at the tapped
     * position.
     */
    private VTC_LogicListAdapter logicListAdapter;

    @Override
    public Object getContentView() {
        viewBinding = FragmentViewTemplateConfigLogicListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the manager's event callbacks, since it was handed to
        // openUniMP as the receiver; the handlers call getString, which needs the fragment to
        // still be attached.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        viewBinding.logicListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        logicListAdapter = new VTC_LogicListAdapter(new VTC_LogicListAdapter.LogicListener() {
            @Override
            public void editLogic(int pos) {
                // This sid comes back in the uni_GetLogicDetail request, so it must match a sid in
                // the template's logic list.
                String url = "pages/index/index?pathKey=logicEditForTemplate&&sid=" + logicListAdapter.getData().get(pos).getSid();
                // Passing this fragment as the callback routes the mini-program's uni_* requests
                // to onOtherUniMPEventReceive below; for example, a row with sid L1 produces
                // pages/index/index?pathKey=logicEditForTemplate&&sid=L1.
                HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", url, ViewTemplateConfigLogicListFragment.this);
            }
        });
        // The adapter shows this view while its data list is empty; inflating with a null parent
        // means the view gets no layout params from the RecyclerView.
        logicListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        viewBinding.logicListRv.setAdapter(logicListAdapter);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only stops the spinner and redraws the rows the adapter already holds;
                // nothing is reloaded from HDLTemplateManager here.
                viewBinding.swipeRefreshLayout.setRefreshing(false);
                logicListAdapter.notifyDataSetChanged();
            }
        });
        logicListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onOtherUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback) {
        // Events from any other appid are ignored, and an event name matching none of the branches
        // below gets no callback at all.
        if ("__UNI__F86DFCD".equals(appid)) {
            if ("uni_GetFunctionSidList".equals(event)) {
                // The constructor starts the reply at code -2 with the send_failure text; this
                // branch then overwrites them with code 0 and an empty message before replying.
                HDLUniMP.UniCallBackBaseBean baseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                baseBean.setCode("0");
                baseBean.setMes("");
                // The template's function beans are sent as they are, with no conversion into Link
                // beans.
                List<TemplateFunctionBean> linkDeviceBeans = HDLTemplateManager.getInstance().getItem().getFunctionList();
                JSON.toJSONString(linkDeviceBeans);
                baseBean.setData(linkDeviceBeans);
                // fastjson's toJSON turns the bean into a JSONObject, the type the
                // DCUniMPJSCallback is invoked with.
                callback.invoke((JSONObject) JSONObject.toJSON(baseBean));
            } else if ("uni_GetRoomList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean baseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                baseBean.setCode("0");
                baseBean.setMes("");
                // Rooms are also sent as the template's own room beans, unconverted.
                List<TemplateRoomPackBean.TemplateRoomInfoBean> linkRoomPackBeans = HDLTemplateManager.getInstance().getItem().getRoomList();
                JSON.toJSONString(linkRoomPackBeans);
                baseBean.setData(linkRoomPackBeans);
                callback.invoke((JSONObject) JSONObject.toJSON(baseBean));
            } else if ("uni_GetRoomBindSidList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean baseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                baseBean.setCode("0");
                baseBean.setMes("");
                //数据组装
                List<LinkRoomBindBean> linkRoomPackBeans = new ArrayList<>();
                //获取基础模板数据，模拟数据库
                for (TemplateRoomPackBean.TemplateRoomInfoBean roomInfoBean : HDLTemplateManager.getInstance().getItem().getRoomList()) {
                    LinkRoomBindBean linkRoomBindBean = new LinkRoomBindBean();
                    linkRoomBindBean.setUid(roomInfoBean.getUid());
                    List<LinkSidStrBean> linkGroupSidStrBeans = new ArrayList<>();
                    //对比查询房间绑定的场景
                    for (TemplateSceneBean templateSceneBean : HDLTemplateManager.getInstance().getItem().getSceneList()) {
                        // A scene is bound to every room listed in its uids. For example, scene S1
                        // with uids [r1, r2] is added to both the r1 and r2 entries, so a scene
                        // can appear under several rooms or under none.
                        if (templateSceneBean.getUids().contains(roomInfoBean.getUid())) {
                            LinkSidStrBean linkSidStrBean = new LinkSidStrBean(templateSceneBean.getSid());
                            linkRoomBindBean.getScenes().add(linkSidStrBean);//添加场景
                        }
                    }
                    //对比查询房间绑定的功能
                    for (TemplateFunctionBean templateFunctionBean : HDLTemplateManager.getInstance().getItem().getFunctionList()) {
                        // Functions are matched the same way, by whether their uids contain this
                        // room's uid. The cost is rooms × (scenes + functions) contains checks.
                        if (templateFunctionBean.getUids().contains(roomInfoBean.getUid())) {
                            LinkSidStrBean linkSidStrBean = new LinkSidStrBean(templateFunctionBean.getSid());
                            linkRoomBindBean.getFunctions().add(linkSidStrBean);//添加绑定的功能
                        }
                    }
                    linkRoomPackBeans.add(linkRoomBindBean);
                }
                JSON.toJSONString(linkRoomPackBeans);
                baseBean.setData(linkRoomPackBeans);
                callback.invoke((JSONObject) JSONObject.toJSON(baseBean));
            } else if ("uni_GetSceneList".equals(event)) {
                //场景列表属性--》 ID 名称
                HDLUniMP.UniCallBackBaseBean linkDeviceBeanUniCallBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                linkDeviceBeanUniCallBackBaseBean.setCode("0");
                linkDeviceBeanUniCallBackBaseBean.setMes("");
                List<LinkSceneBean> linkSceneBeans = new ArrayList<>();
                // Only name and sid are copied for each scene, in scene-list order.
                for (TemplateSceneBean sceneBean : HDLTemplateManager.getInstance().getItem().getSceneList()) {
                    LinkSceneBean linkSceneBean = new LinkSceneBean();
                    linkSceneBean.setName(sceneBean.getName());
                    linkSceneBean.setSid(sceneBean.getSid());
                    linkSceneBeans.add(linkSceneBean);
                }
                JSONObject.toJSONString(linkSceneBeans);
                linkDeviceBeanUniCallBackBaseBean.setData(linkSceneBeans);
                callback.invoke((JSONObject) JSONObject.toJSON(linkDeviceBeanUniCallBackBaseBean));
            } else if ("uni_GetLogicDetail".equals(event)) {
                HDLUniMP.UniCallBackBaseBean baseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                List<LinkCreateLogicBean> createLogicBeans = new ArrayList<>();
                // The payload must be a JSON array whose first element is an object with a sid
                // key. toString turns that value into text so it can be compared with the template
                // sids.
                String behindSid = ((JSONObject) ((JSONArray) data).get(0)).get("sid").toString();
                // This is a linear search that stops at the first logic with a matching sid. An
                // unknown sid leaves createLogicBeans empty, and the reply still carries code 0.
                for (TemplateLogicBean templateLogicBean : HDLTemplateManager.getInstance().getItem().getLogicList()) {
                    if (templateLogicBean.getSid().equals(behindSid)) {//创建
                        LinkCreateLogicBean linkCreateLogicBean = new LinkCreateLogicBean();
                        linkCreateLogicBean.setName(templateLogicBean.getName());
                        linkCreateLogicBean.setSid(templateLogicBean.getSid());
                        // The cycle's type and value are copied into a new Link cycle bean.
                        LinkCreateLogicCycleBean cycleBean = new LinkCreateLogicCycleBean();
                        cycleBean.setType(templateLogicBean.getCycle().getType());
                        cycleBean.setValue(templateLogicBean.getCycle().getValue());
                        linkCreateLogicBean.setCycle(cycleBean);
                        //新增输入
                        for (TemplateLogicBean.TemplateLogicInputBean templateLogicInputBean : templateLogicBean.getInput()) {
                            LinkCreateLogicInputBean linkCreateLogicInputBean = new LinkCreateLogicInputBean();
                            linkCreateLogicInputBean.setSid(templateLogicInputBean.getSid());
                            linkCreateLogicInputBean.setCondition_type(templateLogicInputBean.getCondition_type());
                            for (TemplateLogicBean.TemplateLogicInputConditionBean templateLogicInputCondition : templateLogicInputBean.getCondition()) {
                                LinkCreateLogicInputConditionBean linkLogicInputConditionBean = new LinkCreateLogicInputConditionBean();
                                linkLogicInputConditionBean.setKey(templateLogicInputCondition.getKey());
                                linkLogicInputConditionBean.setValue(templateLogicInputCondition.getValue());
                                linkLogicInputConditionBean.setComparator(templateLogicInputCondition.getComparator());
                                linkLogicInputConditionBean.setData_type(templateLogicInputCondition.getData_type());
                                linkCreateLogicInputBean.getCondition().add(linkLogicInputConditionBean);
                            }
                            linkCreateLogicBean.getInput().add(linkCreateLogicInputBean);
                        }
                        //新增输出
                        for (TemplateLogicBean.TemplateLogicOutputBean templateLogicOutputBean : templateLogicBean.getOutput()) {
                            LinkCreateLogicOutputBean linkCreateLogicOutputBean = new LinkCreateLogicOutputBean();
                            linkCreateLogicOutputBean.setSid(templateLogicOutputBean.getSid());
                            linkCreateLogicOutputBean.setName(templateLogicOutputBean.getName());
                            linkCreateLogicOutputBean.setDelay(templateLogicOutputBean.getDelay());
                            linkCreateLogicOutputBean.setDetailInfo(new ArrayList<>());
                            linkCreateLogicOutputBean.setTarget_type(templateLogicOutputBean.getTarget_type());
                            //添加输出状态
                            for (TemplateLogicBean.TemplateLogicOutputStatusBean templateLogicOutputStatusBean : templateLogicOutputBean.getStatus()) {
                                LinkCreateLogicOutputStatusBean linkCreateLogicOutputBeanConditionBean = new LinkCreateLogicOutputStatusBean();
                                linkCreateLogicOutputBeanConditionBean.setKey(templateLogicOutputStatusBean.getKey());
                                linkCreateLogicOutputBeanConditionBean.setValue(templateLogicOutputStatusBean.getValue());
                                linkCreateLogicOutputBean.getStatus().add(linkCreateLogicOutputBeanConditionBean);
                            }
                            linkCreateLogicBean.getOutput().add(linkCreateLogicOutputBean);
                        }
                        createLogicBeans.add(linkCreateLogicBean);
                        break;
                    }
                }
                // Code and message are set after the search, so they apply whether or not a logic
                // matched.
                baseBean.setData(createLogicBeans);
                baseBean.setCode("0");
                baseBean.setMes("");
                callback.invoke((JSONObject) JSONObject.toJSON(baseBean));
            } else if ("uni_GetLogicList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean baseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                baseBean.setCode("0");
                baseBean.setMes("");
                List<LinkLogicBean> linkLogicBeans = new ArrayList<>();
                // One LinkLogicBean is built per template logic, carrying its sid, name and a full
                // LinkCreateLogicBean. That LinkCreateLogicBean is converted the same way as in
                // uni_GetLogicDetail.
                for (TemplateLogicBean templateLogicBean : HDLTemplateManager.getInstance().getItem().getLogicList()) {
                    LinkLogicBean linkLogicBean = new LinkLogicBean();
                    linkLogicBean.setSid(templateLogicBean.getSid());
                    linkLogicBean.setName(templateLogicBean.getName());
                    //创建
                    LinkCreateLogicBean linkCreateLogicBean = new LinkCreateLogicBean();
                    linkCreateLogicBean.setName(templateLogicBean.getName());
                    linkCreateLogicBean.setSid(templateLogicBean.getSid());
                    LinkCreateLogicCycleBean cycleBean = new LinkCreateLogicCycleBean();
                    cycleBean.setType(templateLogicBean.getCycle().getType());
                    cycleBean.setValue(templateLogicBean.getCycle().getValue());
                    linkCreateLogicBean.setCycle(cycleBean);
                    //新增输入
                    for (TemplateLogicBean.TemplateLogicInputBean templateLogicInputBean : templateLogicBean.getInput()) {
                        LinkCreateLogicInputBean linkCreateLogicInputBean = new LinkCreateLogicInputBean();
                        linkCreateLogicInputBean.setSid(templateLogicInputBean.getSid());
                        linkCreateLogicInputBean.setCondition_type(templateLogicInputBean.getCondition_type());
                        for (TemplateLogicBean.TemplateLogicInputConditionBean templateLogicInputCondition : templateLogicInputBean.getCondition()) {
                            LinkCreateLogicInputConditionBean linkLogicInputConditionBean = new LinkCreateLogicInputConditionBean();
                            linkLogicInputConditionBean.setKey(templateLogicInputCondition.getKey());
                            linkLogicInputConditionBean.setValue(templateLogicInputCondition.getValue());
                            linkLogicInputConditionBean.setComparator(templateLogicInputCondition.getComparator());
                            linkLogicInputConditionBean.setData_type(templateLogicInputCondition.getData_type());
                            linkCreateLogicInputBean.getCondition().add(linkLogicInputConditionBean);
                        }
                        linkCreateLogicBean.getInput().add(linkCreateLogicInputBean);
                    }
                    //新增输出
                    for (TemplateLogicBean.TemplateLogicOutputBean templateLogicOutputBean : templateLogicBean.getOutput()) {
                        LinkCreateLogicOutputBean linkCreateLogicOutputBean = new LinkCreateLogicOutputBean();
                        linkCreateLogicOutputBean.setSid(templateLogicOutputBean.getSid());
                        linkCreateLogicOutputBean.setName(templateLogicOutputBean.getName());
                        linkCreateLogicOutputBean.setDelay(templateLogicOutputBean.getDelay());
                        linkCreateLogicOutputBean.setDetailInfo(new ArrayList<>());
                        linkCreateLogicOutputBean.setTarget_type(templateLogicOutputBean.getTarget_type());
                        //添加输出状态
                        for (TemplateLogicBean.TemplateLogicOutputStatusBean templateLogicOutputStatusBean : templateLogicOutputBean.getStatus()) {
                            LinkCreateLogicOutputStatusBean linkCreateLogicOutputBeanConditionBean = new LinkCreateLogicOutputStatusBean();
                            linkCreateLogicOutputBeanConditionBean.setKey(templateLogicOutputStatusBean.getKey());
                            linkCreateLogicOutputBeanConditionBean.setValue(templateLogicOutputStatusBean.getValue());
                            linkCreateLogicOutputBean.getStatus().add(linkCreateLogicOutputBeanConditionBean);
                        }
                        linkCreateLogicBean.getOutput().add(linkCreateLogicOutputBean);
                    }
                    linkLogicBean.setDetailInfo(linkCreateLogicBean);
                    linkLogicBeans.add(linkLogicBean);
                }
                // Only each LinkLogicBean's detailInfo is sent, so the reply is a list of
                // LinkCreateLogicBean in template order; for example, three template logics give
                // three entries, each with its cycle, inputs and outputs.
                List<LinkCreateLogicBean> resultList = new ArrayList<>();
                for (int i = 0; i < linkLogicBeans.size(); i++) {
                    resultList.add(linkLogicBeans.get(i).getDetailInfo());
                }
                JSONObject.toJSONString(resultList);
                baseBean.setData(resultList);
                callback.invoke((JSONObject) JSONObject.toJSON(baseBean));
            }
        }
    }
}
