/*
 * Shows the current home's scenes in a two-column grid and lets the user run, search, edit, create
 * and delete them. It reads and updates the scene list held by HDLHomeDataManager's current home,
 * which the adapter, the search box and the mini-program callbacks all share. Tapping a card runs
 * its scene through the local Link SDK. A long press flips the scene's can_delete flag. The create
 * and edit actions open a uni mini-program, and this fragment then serves that program's events in
 * onOtherUniMPEventReceive. Each event is passed to the SDK or answered from home data, and the
 * result is sent back through the JS callback.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.databinding.FragmentSceneListBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.project.home.adapter.SceneListAdapter;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.SidSceneManageUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkCreateSceneBean;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as a fragment and also as the event receiver passed to openUniMP, so requests from the
 * scene mini-program arrive in onOtherUniMPEventReceive.
 */
public class SceneListFragment extends BaseFragment implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {
    private FragmentSceneListBinding viewBinding;
    private SceneListAdapter sceneListAdapter;

    @Override
    public Object getContentView() {
        // Keeps the binding in a field because onBindView and the listeners reach every view
        // through it.
        viewBinding = FragmentSceneListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the adapter is reloaded from the shared home list so
        // changes made while it was hidden appear; any search filter is ignored here.
        if (hidden == false){
            sceneListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList());
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        // Pull-to-refresh is disabled. The listener below only runs if refreshing is turned on
        // elsewhere.
        viewBinding.swipeRefreshLayout.setEnabled(false);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the search text fires onTextChanged with an empty string, and that
                // reloads the full scene list. The spinner is then stopped at once because no
                // request is made.
                viewBinding.searchLy.searchEt.setText("");
                viewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        viewBinding.sceneAddBtn.setOnClickListener(v->{
            // The pathKey query tells the mini-program to open its create-scene page. The new
            // scene comes back later as a uni_CreateScene event.
            String pathStr = "pages/index/index?pathKey=sceneCreate";
            HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", pathStr, SceneListFragment.this);
        });
        viewBinding.searchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query shows the home's whole scene list instead of a filtered copy.
                if ("".equals(s.toString())) {
                    sceneListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList());
                } else {
                    List<LinkSceneBean> searchList = new ArrayList<>();
                    List<LinkSceneBean> allScenes = HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList();
                    for (int i = 0; i < allScenes.size(); i++) {
                        // Matching uses String.contains, so it is a case-sensitive substring test.
                        // For example, "Bed" matches "Master Bedroom" but "bed" does not.
                        if (allScenes.get(i).getName().contains(s.toString())) {
                            searchList.add(allScenes.get(i));
                        }
                    }
                    // The filtered list is a new list, so filtering never changes the shared home
                    // list.
                    sceneListAdapter.setList(searchList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The adapter is created after the text watcher is attached. This works because the
        // watcher only runs when the user types, after onBindView has finished.
        sceneListAdapter = new SceneListAdapter(this);
        // Only these two child views send clicks, and root_ly also sends long presses. Any other
        // child view in the card does nothing.
        sceneListAdapter.addChildClickViewIds(R.id.root_ly, R.id.scene_edit_iv);
        sceneListAdapter.addChildLongClickViewIds(R.id.root_ly);
        sceneListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.root_ly) {
                    List<String> sids = new ArrayList<>();
                    // Uses getData() rather than the home list, so the position matches what is
                    // shown even while a search filter is active.
                    sids.add(sceneListAdapter.getData().get(position).getSid());
                    // Runs this one scene on the local gateway. The toast only reports whether the
                    // SDK accepted the request.
                    HDLLinkLocalSdk.getInstance().controlScene(sids, new HDLLinkCallBack() {
                        @Override
                        public void onSuccess(String s) {
                            ToastUtils.showToast(getContext().getResources().getString(R.string.control_scene_success));
                        }

                        @Override
                        public void onError(HDLLinkException e) {
                            ToastUtils.showToast(getContext().getResources().getString(R.string.control_scene_fail));
                        }
                    });
                } else if (viewId == R.id.scene_edit_iv) {
                    // Opens the mini-program's edit page with the scene's sid in the query. The
                    // saved result comes back as a uni_EditScene event.
                    String pathStr = "pages/index/index?pathKey=sceneEdit&&sid=" + sceneListAdapter.getData().get(position).getSid();
                    HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", pathStr, SceneListFragment.this);
                }
            }
        });
        sceneListAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the flag before the toggle. An empty string counts the same as "true".
                String beforeControlCanDelete = sceneListAdapter.getData().get(position).getDetailInfo().getCan_delete();
                // The JSON round trip makes a separate LinkCreateSceneBean, so the flag is flipped
                // on the copy and the shown bean changes only after the gateway accepts the edit.
                LinkCreateSceneBean sceneBean = JSON.parseObject(JSON.toJSONString(sceneListAdapter.getData().get(position).getDetailInfo()), LinkCreateSceneBean.class);
                String afterControlCanDelete = "false";
                // "" or "true" becomes "false", and any other value, such as "false", becomes
                // "true". afterControlCanDelete tracks the new value so it can be applied locally
                // on success.
                if ("".equals(beforeControlCanDelete) || "true".equals(beforeControlCanDelete)) {
                    sceneBean.setCan_delete("false");
                } else {
                    sceneBean.setCan_delete("true");
                    afterControlCanDelete = "true";
                }
                // The callback can only capture effectively final locals, so the result is copied
                // into a final variable.
                String finalAfterControlCanDelete = afterControlCanDelete;
                // The pressed bean is captured now because the adapter data can be replaced before
                // the callback runs.
                LinkSceneBean pressedScene = sceneListAdapter.getData().get(position);
                List<LinkCreateSceneBean> linkCreateSceneBeanList = new ArrayList<>();
                linkCreateSceneBeanList.add(sceneBean);
                HDLLinkLocalSdk.getInstance().editScene(linkCreateSceneBeanList, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Updates the shown bean first, then the matching sid in the home list
                        // takes the edited copy as its detail and name.
                        pressedScene.getDetailInfo().setCan_delete(finalAfterControlCanDelete);
                        List<LinkSceneBean> linkSceneBeanList=HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList();
                        for(int i=0;i<linkSceneBeanList.size();i++){
                            if(linkSceneBeanList.get(i).getSid().equals(linkCreateSceneBeanList.get(0).getSid())){
                                linkSceneBeanList.get(i).setDetailInfo(linkCreateSceneBeanList.get(0));
                                linkSceneBeanList.get(i).setName(linkCreateSceneBeanList.get(0).getName());
                                // Replaces the adapter data with the full home list, so an active
                                // search filter is dropped after a successful toggle.
                                sceneListAdapter.setList(linkSceneBeanList);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {

                    }
                });
                // Returning true marks the long press as handled.
                return true;
            }
        });
        // Shown by the adapter in place of the grid when the scene list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.public_empty, null);
        sceneListAdapter.setEmptyView(emptyView);
        // Two columns of scene cards.
        viewBinding.sceneListRv.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        viewBinding.sceneListRv.setAdapter(sceneListAdapter);
        iniData();
    }

    /**
     * Fills the grid once from the scenes already loaded into the current home. No network request
     * is made here.
     */
    private void iniData() {
        sceneListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes this fragment to the manager's check-and-remove call. This pairs with the
        // openUniMP calls that registered it as the event receiver.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
    }

    /**
     * Asks the gateway for its scene list and only logs the size or the error. Neither the adapter
     * nor the home list is updated.
     */
    private void loadSceneList() {
        showLoading();
        HDLLinkLocalSdk.getInstance().getSceneList(new HDLLinkTCallBack<List<LinkSceneBean>>() {
            @Override
            public void onSuccess(List<LinkSceneBean> linkSubnetDevInfoAndStatusBeans) {
                LogUtils.i("获取场景列表成功：" + linkSubnetDevInfoAndStatusBeans.size());
            }

            @Override
            public void onError(HDLLinkException e) {
                LogUtils.e("获取场景列表失败：" + e.getMsg());
            }
        });
    }

    @Override
    public void onOtherUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callBack) {
        // Handles only events from the scene mini-program's app id. Each branch below matches one
        // event name and answers through callBack.
        if ("__UNI__F86DFCD".equals(appid)) {
            if ("uni_CreateScene".equals(event)) {// 新增场景
                String create = JSON.toJSONString(data);
                // The payload is turned back into JSON and then parsed as a list of scene beans. A
                // parse failure here is not caught.
                List<LinkCreateSceneBean> linkCreateSceneBeanList = com.alibaba.fastjson.JSONObject.parseArray(JSON.toJSONString(data), LinkCreateSceneBean.class);
                for (int i = 0; i < linkCreateSceneBeanList.size(); i++) {
                    // Every new scene is stamped with the gateway id from the SDK config before it
                    // is sent.
                    linkCreateSceneBeanList.get(i).setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
                }
                // Starts as a failure reply with code "-2". Each outcome replaces the code and
                // message before the reply is sent.
                final HDLUniMP.UniCallBackBaseBean superCallBackBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                HDLLinkLocalSdk.getInstance().createScene(linkCreateSceneBeanList, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Only the first scene in the list is mirrored into the home list. Its
                        // sid, name, delay and gateway id come from that same request bean.
                        LinkSceneBean linkSceneBean=new LinkSceneBean();
                        linkSceneBean.setDetailInfo(linkCreateSceneBeanList.get(0));
                        linkSceneBean.setGateWayId(linkCreateSceneBeanList.get(0).getGateWayId());
                        linkSceneBean.setName(linkCreateSceneBeanList.get(0).getName());
                        linkSceneBean.setDelay(linkCreateSceneBeanList.get(0).getDelay());
                        linkSceneBean.setSid(linkCreateSceneBeanList.get(0).getSid());
                        HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList().add(linkSceneBean);
                        sceneListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList());
                        try {
                            superCallBackBean.setCode("0");
                            superCallBackBean.setMes("");
                            // Code "0" with an empty message means success. If converting the bean
                            // to JSON throws, the catch sends "-2" with a parsing-error message
                            // instead.
                            callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                        } catch (Exception e) {
                            superCallBackBean.setCode("-2");
                            superCallBackBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        // The SDK's numeric error code is sent as a string, together with its
                        // message.
                        superCallBackBean.setCode(e.getCode() + "");
                        superCallBackBean.setMes(e.getMsg());
                        callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                    }
                });
            } else if ("uni_GetSceneDetail".equals(event)) {// 获取场景详情
                String scens = (JSON.toJSONString(data));
                List<LinkSidStrBean> linkSidStrBeanList = new ArrayList<>();
                try {
                    // If the payload cannot be parsed, the list stays empty and the detail request
                    // is still sent.
                    linkSidStrBeanList = com.alibaba.fastjson.JSONObject.parseArray(JSON.toJSONString(data), LinkSidStrBean.class);
                } catch (Exception e) {
                    e.getMessage();
                }
                final HDLUniMP.UniCallBackBaseBean superCallBackBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                HDLLinkLocalSdk.getInstance().getSceneDetail(linkSidStrBeanList, new HDLLinkTCallBack<List<LinkCreateSceneBean>>() {
                    @Override
                    public void onSuccess(List<LinkCreateSceneBean> linkCreateSceneBeanList) {
                        try {
                            String scenes = JSON.toJSONString(linkCreateSceneBeanList);
                            // The scene details from the gateway are returned to the mini-program
                            // as the reply's data.
                            superCallBackBean.setData(linkCreateSceneBeanList);
                            superCallBackBean.setCode("0");
                            superCallBackBean.setMes("");
                            callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                        } catch (Exception e) {
                            superCallBackBean.setCode("-2");
                            superCallBackBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        superCallBackBean.setCode(e.getCode() + "");
                        superCallBackBean.setMes(e.getMsg());
                        callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                    }
                });
            } else if ("uni_EditScene".equals(event)) {// 编辑场景
                String editScens = JSON.toJSONString(data);
                // The edited scenes are sent to the gateway as they are. Unlike create, no gateway
                // id is set here.
                List<LinkCreateSceneBean> linkCreateSceneBeanList = com.alibaba.fastjson.JSONObject.parseArray(JSON.toJSONString(data), LinkCreateSceneBean.class);
                final HDLUniMP.UniCallBackBaseBean superCallBackBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                HDLLinkLocalSdk.getInstance().editScene(linkCreateSceneBeanList, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        List<LinkSceneBean> linkSceneBeanList=HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList();
                        for(int i=0;i<linkSceneBeanList.size();i++){
                            // Only the first edited scene is applied locally. The matching sid
                            // gets the new detail and name, and the loop stops at the first match.
                            if(linkSceneBeanList.get(i).getSid().equals(linkCreateSceneBeanList.get(0).getSid())){
                                linkSceneBeanList.get(i).setDetailInfo(linkCreateSceneBeanList.get(0));
                                linkSceneBeanList.get(i).setName(linkCreateSceneBeanList.get(0).getName());
                                sceneListAdapter.setList(linkSceneBeanList);
                                break;
                            }
                        }
                        try {
                            superCallBackBean.setCode("0");
                            superCallBackBean.setMes("");
                            callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                        } catch (Exception e) {
                            superCallBackBean.setCode("-2");
                            superCallBackBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        superCallBackBean.setCode(e.getCode() + "");
                        superCallBackBean.setMes(e.getMsg());
                        callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                    }
                });
            } else if ("uni_DeleteScene".equals(event)) {// 删除场景
                String createScens = JSON.toJSONString(data);
                List<LinkSidStrBean> linkSidStrBeanList = new ArrayList<>();
                try {
                    // On a parse failure the list stays empty, just as in the detail branch.
                    linkSidStrBeanList = com.alibaba.fastjson.JSONObject.parseArray(JSON.toJSONString(data), LinkSidStrBean.class);
                } catch (Exception e) {
                    e.getMessage();
                }
                final HDLUniMP.UniCallBackBaseBean superCallBackBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                // A final copy of the list, so the success callback can find which sid was
                // deleted.
                List<LinkSidStrBean> finalBean = linkSidStrBeanList;
                HDLLinkLocalSdk.getInstance().deleteScene(linkSidStrBeanList, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        List<LinkSceneBean> linkSceneBeanList=HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList();
                        for(int i=0;i<linkSceneBeanList.size();i++){
                            // Removes the first home-list entry whose sid equals the first
                            // requested sid, then refreshes the adapter.
                            if(linkSceneBeanList.get(i).getSid().equals(finalBean.get(0).getSid())){
                                linkSceneBeanList.remove(i);
                                sceneListAdapter.setList(linkSceneBeanList);
                                break;
                            }
                        }
                        try {
                            superCallBackBean.setCode("0");
                            superCallBackBean.setMes("");
                            callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                        } catch (Exception e) {
                            superCallBackBean.setCode("-2");
                            superCallBackBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        superCallBackBean.setCode(e.getCode() + "");
                        superCallBackBean.setMes(e.getMsg());
                        callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));
                    }
                });

            } else if ("uni_GetSceneSid".equals(event)) {
               // Replies with a bare {"sid": ...} object instead of the usual code and message
               // wrapper. The id comes from SidSceneManageUtils.
               String sid = SidSceneManageUtils.getSid();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sid",sid);
                callBack.invoke(jsonObject);

            }else if ("uni_GetFunctionSidList".equals(event)) {
                // This branch and the two after it answer at once from data already loaded for the
                // current home. The code is set to "0" straight away because no SDK call can fail.
                final HDLUniMP.UniCallBackBaseBean superCallBackBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                superCallBackBean.setCode("0");
                superCallBackBean.setMes("");
                List<LinkFunctionBean> functionBeans = HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList();
                String functionStr= JSON.toJSONString(functionBeans);
                superCallBackBean.setData(functionBeans);
                callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));

            }else if ("uni_GetRoomList".equals(event)) {
                final HDLUniMP.UniCallBackBaseBean superCallBackBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                superCallBackBean.setCode("0");
                superCallBackBean.setMes("");
                // Sends the current home's room list as the reply data.
                List<RoomBean> roomList = HDLHomeDataManager.getInstance().getCurrentHome().getRoomList();
                String roomListStr= JSON.toJSONString(roomList);
                superCallBackBean.setData(roomList);
                callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));

            }else if ("uni_GetRoomBindSidList".equals(event)) {
                final HDLUniMP.UniCallBackBaseBean superCallBackBean = new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                superCallBackBean.setCode("0");
                superCallBackBean.setMes("");



                // Sends the current home's room bindings as the reply data.
                List<LinkRoomBindBean> roomBindBeans =HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindList();
                String functionStr= JSON.toJSONString(roomBindBeans);
                superCallBackBean.setData(roomBindBeans);
                callBack.invoke((JSONObject) JSONObject.toJSON(superCallBackBean));



            }
        }
    }
}
