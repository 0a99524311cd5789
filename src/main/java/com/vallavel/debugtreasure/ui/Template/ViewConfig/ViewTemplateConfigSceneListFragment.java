/*
 * Shows the current template's scenes in a two-column grid and answers data requests from the uni
 * mini-program with appid __UNI__F86DFCD while it edits one of them. Tapping a card or its edit
 * icon opens that mini-program at the scene edit page with the scene's sid, passing this fragment
 * as the event callback. onOtherUniMPEventReceive reads the scene, function and room lists from
 * HDLTemplateManager's current item and converts them, where needed, into Link SDK beans. Each
 * reply goes to the callback as a fastjson JSONObject. onDestroy removes the fragment from the
 * manager's event callbacks.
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
import com.vallavel.debugtreasure.databinding.FragmentViewTemplateConfigSceneListBinding;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter.VTC_SceneListAdapter;
import com.vallavel.linkpm.sdk.template.bean.TemplateFunctionBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneFunctionBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneFunctionStatusBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.util.ArrayList;
import java.util.List;

public class ViewTemplateConfigSceneListFragment extends BaseFragment implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {
    private FragmentViewTemplateConfigSceneListBinding viewBinding;
    private VTC_SceneListAdapter sceneListAdapter;

    @Override
    public Object getContentView() {
        viewBinding = FragmentViewTemplateConfigSceneListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the manager's event callbacks, since it was handed to
        // openUniMP as the receiver; the handlers use getString and getResources, which need an
        // attached fragment.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        sceneListAdapter = new VTC_SceneListAdapter();
        // The adapter shows this view while it has no scenes; it is inflated with a null parent.
        sceneListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        // Scenes are laid out two per row.
        viewBinding.sceneListRv.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        viewBinding.sceneListRv.setAdapter(sceneListAdapter);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Only views registered here raise onItemChildClick. root_ly is also registered for long
        // clicks, but this fragment sets no long-click listener.
        sceneListAdapter.addChildClickViewIds(R.id.root_ly, R.id.scene_edit_iv);
        // 设置子控件的 LongClick 事件
        sceneListAdapter.addChildLongClickViewIds(R.id.root_ly);
        // 设置子控件的 Click 事件监听器
        sceneListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.root_ly:
                    case R.id.scene_edit_iv:
                        // Tapping the card or its edit icon both open the editor. This sid comes
                        // back in uni_GetSceneDetail.
                        String url = "pages/index/index?pathKey=sceneEditForTemplate&&sid=" + sceneListAdapter.getData().get(position).getSid();
                        // The sid in the url, for example sid=S1, is what the mini-program later
                        // sends back in uni_GetSceneDetail.
                        HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", url, ViewTemplateConfigSceneListFragment.this);
                        break;
                }
            }
        });
    }

    @Override
    public void onOtherUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback) {
        // Events from any other appid are ignored, and an event name matching none of the branches
        // gets no callback.
        if ("__UNI__F86DFCD".equals(appid)) {
            if ("uni_GetSceneDetail".equals(event)) {
                // The reply starts at code -2 with send_failure. The success path sets code 0 and
                // an empty message, and the catch sets code -2 with data_parsing_error.
                HDLUniMP.UniCallBackBaseBean baseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                // Any exception here, such as a payload that is not a JSON array of objects,
                // becomes an error reply instead of propagating.
                try {
                    //创建
                    LinkCreateSceneBean createSceneBean = new LinkCreateSceneBean();
                    for (TemplateSceneBean sceneBean :
                            HDLTemplateManager.getInstance().getItem().getSceneList()) {
                        // String.equals is given the raw Object from the payload, so it matches
                        // only when that value is a String with the same text. Only the first
                        // matching scene is used.
                        if (sceneBean.getSid().equals(((JSONObject) ((JSONArray) data).get(0)).get("sid"))) {//查询出指定的对应的场景
                            createSceneBean.setName(sceneBean.getName());
                            createSceneBean.setDelay(sceneBean.getDelay());
                            createSceneBean.setUids(sceneBean.getUids());
                            createSceneBean.setImage(sceneBean.getImage());
                            // The boolean is sent as the text true or false.
                            createSceneBean.setCan_delete(sceneBean.isCan_delete() + "");
                            //新增功能
                            for (TemplateSceneBean.TemplateSceneFunctionBean templateSceneFunctionBean : sceneBean.getFunctions()) {
                                LinkCreateSceneFunctionBean linkCreateLogicInputBean = new LinkCreateSceneFunctionBean();
                                linkCreateLogicInputBean.setSid(templateSceneFunctionBean.getSid());
                                linkCreateLogicInputBean.setDelay(templateSceneFunctionBean.getDelay());
                                for (TemplateSceneBean.TemplateSceneFunctionStateBean templateSceneFunctionStateBean : templateSceneFunctionBean.getStatus()) {
                                    LinkCreateSceneFunctionStatusBean linkLogicInputConditionBean = new LinkCreateSceneFunctionStatusBean();
                                    linkLogicInputConditionBean.setKey(templateSceneFunctionStateBean.getKey());
                                    linkLogicInputConditionBean.setValue(templateSceneFunctionStateBean.getValue());
                                    linkCreateLogicInputBean.getStatus().add(linkLogicInputConditionBean);
                                }
                                createSceneBean.getFunctions().add(linkCreateLogicInputBean);
                            }
                            break;
                        }
                    }
                    // The reply always wraps exactly one scene bean in a list.
                    List<LinkCreateSceneBean> createLogicBeans = new ArrayList<>();
                    createLogicBeans.add(createSceneBean);
                    baseBean.setData(createLogicBeans);
                    baseBean.setCode("0");
                    baseBean.setMes("");
                    callback.invoke((JSONObject) JSONObject.toJSON(baseBean));
                } catch (Exception exception) {
                    baseBean.setCode("-2");
                    baseBean.setMes(getResources().getString(R.string.data_parsing_error));
                    callback.invoke((JSONObject) JSONObject.toJSON(baseBean));
                }
            } else if ("uni_GetFunctionSidList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean baseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                baseBean.setCode("0");
                baseBean.setMes("");
                // Function beans are sent as they are, with no conversion.
                List<TemplateFunctionBean> linkDeviceBeans = HDLTemplateManager.getInstance().getItem().getFunctionList();
                JSON.toJSONString(linkDeviceBeans);
                baseBean.setData(linkDeviceBeans);
                callback.invoke((JSONObject) JSONObject.toJSON(baseBean));
            } else if ("uni_GetRoomList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean baseBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                baseBean.setCode("0");
                baseBean.setMes("");
                // Room beans are sent unconverted.
                List<TemplateRoomPackBean.TemplateRoomInfoBean> linkRoomPackBeans = HDLTemplateManager.getInstance().getItem().getRoomList();
                //从基础模板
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
                        if (templateSceneBean.getUids().contains(roomInfoBean.getUid())) {
                            LinkSidStrBean linkSidStrBean = new LinkSidStrBean(templateSceneBean.getSid());
                            linkRoomBindBean.getScenes().add(linkSidStrBean);//添加场景
                        }
                    }
                    //对比查询房间绑定的功能
                    for (TemplateFunctionBean templateFunctionBean : HDLTemplateManager.getInstance().getItem().getFunctionList()) {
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
            }
        }
    }
}
