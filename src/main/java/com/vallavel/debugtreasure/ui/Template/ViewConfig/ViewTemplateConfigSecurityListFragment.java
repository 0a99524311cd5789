/*
 * Shows the current template's security entries in a two-column grid, and opens a uni mini-program
 * page for editing an entry when it is tapped. The fragment passes itself to openUniMP, so that
 * mini-program's data requests arrive in onOtherUniMPEventReceive. Each handled event name builds
 * a reply envelope with code "0" and fills it with data: functions, rooms, room bindings, scenes,
 * security entries or one security detail from HDLTemplateManager's current item, or the logic
 * list from the current home. The envelope is then turned into a fastjson JSONObject and returned
 * through the callback. onDestroy asks the manager to drop the fragment as a callback.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.databinding.FragmentViewTemplateConfigSecurityListBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter.VTC_SecurityListAdapter;
import com.vallavel.linkpm.sdk.template.bean.TemplateFunctionBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateLogicBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicInputBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicOutputBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicOutputStatusBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneFunctionStatusBean;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the list screen and as the data source for the mini-program it opens, answering its
 * requests synchronously from in-memory template data.
 */
public class ViewTemplateConfigSecurityListFragment extends BaseFragment implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {

    /**
     * Created in getContentView and used by onBindView, so the view must be inflated before
     * binding runs.
     */
    private FragmentViewTemplateConfigSecurityListBinding viewBinding;

    @Override
    public Object getContentView() {
        // The root view returned here is what BaseFragment uses as this fragment's content.
        viewBinding = FragmentViewTemplateConfigSecurityListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of passing this fragment to openUniMP in the click handler, so the manager
        // stops holding a callback to a destroyed fragment.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
    }

    /**
     * Its data list is indexed by the clicked position to find the sid of the security entry to
     * edit.
     */
    private VTC_SecurityListAdapter securityListAdapter;

    @Override
    public void onBindView(Bundle savedInstanceState) {
        securityListAdapter = new VTC_SecurityListAdapter();
        // Two cells per row.
        viewBinding.securityListRv.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        viewBinding.securityListRv.setAdapter(securityListAdapter);
        // Shown by the adapter whenever its data list is empty.
        securityListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty,null));

        //点击 输出开关 是使用的addChildClickViewIds
        securityListAdapter.addChildClickViewIds(R.id.status_iv);
        //长按 输出开关 是使用的addChildLongClickViewIds
        securityListAdapter.addChildLongClickViewIds(R.id.status_iv);

        //下拉刷新
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh only stops the spinner at once; nothing is reloaded.
                viewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        securityListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on status_iv are delivered here as well, but match neither id tested below,
                // so this handler ignores them.
                int id = view.getId();
                if (id == R.id.ly_root || id == R.id.status_iv2) {//进入详情页面
                    // For an entry with sid "s1" this gives
                    // "pages/index/index?pathKey=securityEditForTemplate&&sid=s1", which the
                    // mini-program reads to know which entry to edit.
                    String uniPageUrl = "pages/index/index?pathKey=securityEditForTemplate&&sid=" + securityListAdapter.getData().get(position).getSid();
                    // Passing this fragment as the callback is what routes the mini-program's
                    // later events into onOtherUniMPEventReceive.
                    HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", uniPageUrl, ViewTemplateConfigSecurityListFragment.this);
                }
            }
        });
    }

    /**
     * Events from any other app id are ignored, and an unrecognised event name leaves the callback
     * uninvoked. Every branch reads shared manager state directly, so the reply reflects the
     * template as it is at the moment of the request.
     */
    @Override
    public void onOtherUniMPEventReceive(String appId, String eventName, Object event, DCUniMPJSCallback callback) {
        if ("__UNI__F86DFCD".equals(appId)) {
            if ("uni_GetFunctionSidList".equals(eventName)) {
                //往 uniMP 发送数据
                HDLUniMP.UniCallBackBaseBean callBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                // getItem() is the template being configured; its function list is sent unchanged.
                List<TemplateFunctionBean> functionList = HDLTemplateManager.getInstance().getItem().getFunctionList();
                String functionJSON = JSON.toJSONString(functionList);
                callBackBaseBean.setData(functionList);
                // fastjson's toJSON turns the bean into a JSON tree; the cast to JSONObject holds
                // because a bean, not a list, is being converted.
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetRoomList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                //发送数据
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                // Rooms are passed through as stored in the template, with no conversion.
                List<TemplateRoomPackBean.TemplateRoomInfoBean> roomList = HDLTemplateManager.getInstance().getItem().getRoomList();
                String mString = JSON.toJSONString(roomList);
                callBackBaseBean.setData(roomList);
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetRoomBindSidList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                //发送数据
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                // One binding entry is produced per template room, in the template's room order.
                List<LinkRoomBindBean> linkRoomBindList = new ArrayList();
                List<TemplateRoomPackBean.TemplateRoomInfoBean> roomList = HDLTemplateManager.getInstance().getItem().getRoomList();
                // A scene or function is bound to a room when its uids list contains that room's
                // uid. For example, a scene with uids ["r1","r2"] is listed under both room r1 and
                // room r2.
                for (TemplateRoomPackBean.TemplateRoomInfoBean roomBean : roomList) {
                    LinkRoomBindBean linkRoomBindBean = new LinkRoomBindBean();
                    linkRoomBindBean.setUid(roomBean.getUid());
                    List<LinkSidStrBean> sceneList = new ArrayList<>();

                    // The full scene list and the full function list are rescanned for every room,
                    // so the work grows as rooms × (scenes + functions).
                    List<TemplateSceneBean> gatewySceneList = HDLTemplateManager.getInstance().getItem().getSceneList();
                    for (TemplateSceneBean sceneBean : gatewySceneList) {
                        if (sceneBean.getUids().contains(roomBean.getUid())) {
                            linkRoomBindBean.getScenes().add(new LinkSidStrBean(sceneBean.getSid()));
                        }
                    }
                    //功能绑定
                    List<TemplateFunctionBean> gatewyFunctionList = HDLTemplateManager.getInstance().getItem().getFunctionList();
                    for (TemplateFunctionBean functionBean : gatewyFunctionList) {
                        if (functionBean.getUids().contains(roomBean.getUid())) {//有绑定
                            linkRoomBindBean.getFunctions().add(new LinkSidStrBean(functionBean.getSid()));
                        }
                    }
                    linkRoomBindList.add(linkRoomBindBean);
                }
                String mString = JSON.toJSONString(linkRoomBindList);
                callBackBaseBean.setData(linkRoomBindList);
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetSceneList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                //发送数据
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                // Only name and sid are copied for each scene.
                List<TemplateSceneBean> gatewySceneList = HDLTemplateManager.getInstance().getItem().getSceneList();
                List<LinkSceneBean> sceneList = new ArrayList();
                for (TemplateSceneBean sceneBean : gatewySceneList) {
                    LinkSceneBean linkSceneBean = new LinkSceneBean();
                    linkSceneBean.setName(sceneBean.getName());

                    linkSceneBean.setSid(sceneBean.getSid());
                    sceneList.add(linkSceneBean);
                }

                String mString = JSONObject.toJSONString(sceneList);
                //回调给uniMP
                callBackBaseBean.setData(sceneList);
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetSecurityList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                //发送数据
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                List<LinkLogicBean> linkLogicList = new ArrayList();

                // Each security entry becomes a LinkLogicBean whose detailInfo is a
                // LinkCreateLogicBean in the shape used when creating a linkage. Inputs keep their
                // sid and each condition's key, value and comparator; outputs keep sid,
                // target_type and each status key and value.
                List<TemplateSecurityBean> gatewayLogicList = HDLTemplateManager.getInstance().getItem().getSecurityList();
                for (TemplateSecurityBean logicBean : gatewayLogicList) {
                    LinkLogicBean linkLogicBean = new LinkLogicBean();
                    linkLogicBean.setName(logicBean.getName());
                    linkLogicBean.setSid(logicBean.getSid());

                    //展示给予 uniMP 的信息，这个要以 联动的列表的创建例子 来构建
                    LinkCreateLogicBean createLogicBean = new LinkCreateLogicBean();
                    createLogicBean.setName(logicBean.getName());
                    createLogicBean.setSid(logicBean.getSid());

                    List<LinkCreateLogicInputBean> createLogicInputList = new ArrayList<>();
                    // Inputs and their conditions are copied in template order, so the
                    // mini-program sees them in the same sequence.
                    for (TemplateSecurityBean.SecurityInput input : logicBean.getInput()) {
                        LinkCreateLogicInputBean createLogicInputBean = new LinkCreateLogicInputBean();
                        createLogicInputBean.setSid(input.getSid());

                        List<LinkCreateSceneFunctionStatusBean> conditionList = new ArrayList<>();
                        for (TemplateSecurityBean.SecurityInput.InputCondition conditionBean : input.getCondition()) {
                            LinkCreateSceneFunctionStatusBean funcStatusBean = new LinkCreateSceneFunctionStatusBean();
                            funcStatusBean.setKey(conditionBean.getKey());
                            funcStatusBean.setValue(conditionBean.getValue());
                            funcStatusBean.setComparator(conditionBean.getComparator());
                            conditionList.add(funcStatusBean);
                        }
                        createLogicInputBean.setStatus(conditionList);
                        createLogicInputList.add(createLogicInputBean);
                    }
                    createLogicBean.setInput(createLogicInputList);

                    List<LinkCreateLogicOutputBean> createLogicOutputList = new ArrayList<>();
                    for (TemplateSecurityBean.SecurityOutput outputBean : logicBean.getOutput()) {
                        LinkCreateLogicOutputBean createLogicOutputBean = new LinkCreateLogicOutputBean();
                        createLogicOutputBean.setSid(outputBean.getSid());
                        createLogicOutputBean.setTarget_type(outputBean.getTarget_type());
                        List<LinkCreateLogicOutputStatusBean> outputStatusList = new ArrayList<>();
                        for (TemplateSecurityBean.SecurityOutput.OutputStatus outputStatusBean : outputBean.getStatus()) {
                            LinkCreateLogicOutputStatusBean createLogicOutputStatusBean = new LinkCreateLogicOutputStatusBean();
                            createLogicOutputStatusBean.setKey(outputStatusBean.getKey());
                            createLogicOutputStatusBean.setValue(outputStatusBean.getValue());
                            outputStatusList.add(createLogicOutputStatusBean);
                        }
                        createLogicOutputBean.setStatus(outputStatusList);
                        createLogicOutputList.add(createLogicOutputBean);
                    }
                    // Outputs are appended to the list the bean already holds, whereas inputs were
                    // set as a new list a few lines above.
                    createLogicBean.getOutput().addAll(createLogicOutputList);
                    linkLogicBean.setDetailInfo(createLogicBean);
                    linkLogicList.add(linkLogicBean);
                }
                //回调给uniMP
                callBackBaseBean.setData(linkLogicList);
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetSecurityDetail".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                // The payload must be a JSONArray whose first element is a JSONObject carrying
                // "sid". An empty array throws IndexOutOfBoundsException, and a missing "sid"
                // throws NullPointerException on toString().
                JSONArray jsonArray = (JSONArray) event;
                JSONObject jsonObject = (JSONObject) jsonArray.get(0);

                String sid = jsonObject.get("sid").toString();
                LinkLogicBean linkLogicBean = new LinkLogicBean();
                List<TemplateSecurityBean> gatewaySecurityList = HDLTemplateManager.getInstance().getItem().getSecurityList();
                // Only the first entry whose sid equals the requested one is converted; the break
                // stops the scan there.
                for (TemplateSecurityBean securityBean : gatewaySecurityList) {
                    if (!securityBean.getSid().equals(sid)) {
                        continue;
                    }
                    linkLogicBean.setName(securityBean.getName());
                    linkLogicBean.setSid(securityBean.getSid());

                    //展示给予 uniMP 的信息，这个要以 联动的列表的创建例子 来构建
                    LinkCreateLogicBean createLogicBean = new LinkCreateLogicBean();
                    createLogicBean.setName(securityBean.getName());
                    createLogicBean.setSid(securityBean.getSid());

                    // Unlike the list branch, conditions and outputs are added straight into the
                    // beans' own lists rather than built separately and set.
                    for (TemplateSecurityBean.SecurityInput input : securityBean.getInput()) {
                        LinkCreateLogicInputBean createLogicInputBean = new LinkCreateLogicInputBean();
                        createLogicInputBean.setSid(input.getSid());

                        for (TemplateSecurityBean.SecurityInput.InputCondition inputCondition : input.getCondition()) {
                            LinkCreateSceneFunctionStatusBean funcStatusBean = new LinkCreateSceneFunctionStatusBean();
                            funcStatusBean.setKey(inputCondition.getKey());
                            funcStatusBean.setValue(inputCondition.getValue());
                            funcStatusBean.setComparator(inputCondition.getComparator());
                            createLogicInputBean.getStatus().add(funcStatusBean);
                        }
                        createLogicBean.getInput().add(createLogicInputBean);
                    }

                    for (TemplateSecurityBean.SecurityOutput output : securityBean.getOutput()) {
                        LinkCreateLogicOutputBean createLogicOutputBean = new LinkCreateLogicOutputBean();
                        createLogicOutputBean.setSid(output.getSid());
                        createLogicOutputBean.setTarget_type(output.getTarget_type());

                        for (TemplateSecurityBean.SecurityOutput.OutputStatus inputOutPutStatus : output.getStatus()) {
                            LinkCreateLogicOutputStatusBean createLogicOutputStatusBean = new LinkCreateLogicOutputStatusBean();
                            createLogicOutputStatusBean.setKey(inputOutPutStatus.getKey());
                            createLogicOutputStatusBean.setValue(inputOutPutStatus.getValue());
                            createLogicOutputBean.getStatus().add(createLogicOutputStatusBean);
                        }
                        createLogicBean.getOutput().add(createLogicOutputBean);
                    }
                    linkLogicBean.setDetailInfo(createLogicBean);
                    break;
                }

                //回调给uniMP
                List<LinkCreateLogicBean> datas = new ArrayList<>();
                datas.add(linkLogicBean.getDetailInfo());
                callBackBaseBean.setData(datas);
                // Success code and message are set after the data here, which gives the same
                // envelope as the other branches.
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetLogicList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean bean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                bean.setCode("0");
                bean.setMes("");
                // This list comes from the current home held by HDLHomeDataManager, not from the
                // template item used by every other branch.
                bean.setData(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList());
                callback.invoke((JSONObject) JSONObject.toJSON(bean));
            }
        }
    }
}
