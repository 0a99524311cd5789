/*
 * Lists the current home's automation logics in a RecyclerView and lets the user delete one,
 * switch it on or off, or open the logic mini-program to create or edit one. Delete and enable
 * requests go through HDLLinkLocalSdk. Their callbacks update the logic list held by
 * HDLHomeDataManager's current home, and the adapter is then reset from that list. The fragment
 * also answers events sent by the mini-program with the given app id: it returns a fresh sid, the
 * home's functions, rooms, scenes, logics and room bindings, fetches logic details from the
 * gateway, and creates logics, adding each new one to the shared list.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.databinding.FragmentLogicListBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.personal.BoxType;
import com.vallavel.debugtreasure.ui.personal.dialog.DialogCustom;
import com.vallavel.debugtreasure.ui.project.home.adapter.LogicListAdapter;
import com.vallavel.debugtreasure.utils.SidLogicManageUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkCreateLogicBean;
import com.vallavel.sdk.link.bean.LinkEnableLogicBean;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the mini-program event callback so that openUniMP can pass this fragment as the
 * receiver of the mini-program's requests.
 */
public class LogicListFragment extends BaseFragment implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack{
    /**
     * Assigned only in getContentView, and read by onBindView and the listeners it installs.
     */
    private FragmentLogicListBinding viewBinding;
    private LogicListAdapter logicListAdapter;

    @Override
    public Object getContentView() {
        // Inflates without a parent view; the root is returned for the base class to attach.
        viewBinding = FragmentLogicListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // openUniMP registers this fragment as the event receiver, so it is detached from the
        // manager here; otherwise mini-program events could still reach a destroyed fragment.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The list may have changed while the fragment was hidden, for example after the
            // mini-program created a logic, so it is reloaded from the shared home data when shown
            // again.
            logicListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList());
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        // Pull-to-refresh is switched off, so the listener below only runs if another caller
        // re-enables the layout.
        viewBinding.swipeRefreshLayout.setEnabled(false);

        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing only re-reads the locally held list and makes no gateway request, so
                // it ends the spinner right away.
                logicListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList());
                viewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Opens the mini-program on its create page and passes this fragment as the receiver for
        // the events handled in onOtherUniMPEventReceive.
        viewBinding.logicAddBtn.setOnClickListener(view1 -> HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", "pages/index/index?pathKey=logicCreate", LogicListFragment.this));

        viewBinding.logicListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        logicListAdapter = new LogicListAdapter(new LogicListAdapter.LogicListener() {
            @Override
            public void deleteLogic(int position) {
                // The captured position is the row index at tap time, and it is used again when
                // the user confirms.
                final DialogCustom dialogCustom = new DialogCustom(getActivity(), BoxType.ConfirmCancelBox);
                dialogCustom.setTitle(getResources().getString(R.string.text_Tip));
                dialogCustom.setContent(getResources().getString(R.string.delete_logic_desc));
                dialogCustom.show();
                dialogCustom.setOnClickBottomListener(new DialogCustom.OnClickBottomListener() {
                    @Override
                    public void onCancelRightIconClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        deleteLogicFromlist(position);
                        dialogCustom.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        dialogCustom.dismiss();
                    }
                });
            }

            @Override
            public void enableLogic(int position) {
                enableLogicFromList(position);
            }

            @Override
            public void editLogic(int position) {
                // The sid of the tapped row is passed as a query parameter, so the edit page can
                // ask for that logic's detail through the uni_GetLogicDetail event.
                String path = "pages/index/index?pathKey=logicEdit&&sid=" + logicListAdapter.getData().get(position).getSid();
                HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD", path, LogicListFragment.this);
            }
        });
        // Shown by the adapter when the list is empty.
        logicListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        viewBinding.logicListRv.setAdapter(logicListAdapter);

        // Initial load straight from the current home; the adapter shows that same list, so the
        // adapter and home data index the same way.
        logicListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList());
    }

    /**
     * Sends a one-element sid list to the gateway and changes local data only after the gateway
     * confirms the delete.
     */
    private void deleteLogicFromlist(int position) {
        List<LinkSidStrBean> linkSidStrBeanList = new ArrayList<>();
        LinkSidStrBean linkSidStrBean = new LinkSidStrBean();
        linkSidStrBean.setSid(logicListAdapter.getData().get(position).getSid());
        linkSidStrBeanList.add(linkSidStrBean);
        HDLLinkLocalSdk.getInstance().deleteLogic(linkSidStrBeanList, new HDLLinkTCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                ToastUtils.showToast(_mActivity.getResources().getString(R.string.delete_logic_success));
                // Removes by the same index in the home's list that was used in the adapter's
                // data. This is correct only while both hold the same order, which setList from
                // that list keeps.
                HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList().remove(position);
                logicListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList());
            }

            @Override
            public void onError(HDLLinkException e) {
                // On failure the local list stays as it was, so nothing needs to be restored.
                ToastUtils.showToast(_mActivity.getResources().getString(R.string.delete_logic_fail));
            }
        });

    }

    /**
     * Flips the enabled flag in local data before the gateway answers, then restores it if the
     * request fails. Any value other than the string "true", including null, counts as off. For
     * example, "true" becomes "false" and "false" is sent; if the gateway then fails, the error
     * handler turns "false" back into "true".
     */
    private void enableLogicFromList(int position) {
        if ("true".equals(logicListAdapter.getData().get(position).getEnable())) {
            logicListAdapter.getData().get(position).setEnable("false");
            // The summary bean and its detail bean both hold the flag, and both are changed so
            // that the detail later sent to the mini-program matches the list.
            logicListAdapter.getData().get(position).getDetailInfo().setEnable("false");
        } else {
            logicListAdapter.getData().get(position).setEnable("true");
            logicListAdapter.getData().get(position).getDetailInfo().setEnable("true");
        }
        List<LinkEnableLogicBean> enableLogicBeanList = new ArrayList<>();
        // The value sent is the one just toggled, read back from the bean.
        enableLogicBeanList.add(new LinkEnableLogicBean(logicListAdapter.getData().get(position).getSid(), logicListAdapter.getData().get(position).getEnable()));
        HDLLinkLocalSdk.getInstance().enableLogic(enableLogicBeanList, new HDLLinkTCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // The local flag is already correct here, so this call only redraws the switch
                // from the shared list.
                logicListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList());
            }

            @Override
            public void onError(HDLLinkException e) {
                // Revert the local toggle when the gateway rejects it
                if ("true".equals(logicListAdapter.getData().get(position).getEnable())) {
                    // Applies the same flip again, so a second toggle restores the value the user
                    // saw before tapping.
                    logicListAdapter.getData().get(position).setEnable("false");
                    logicListAdapter.getData().get(position).getDetailInfo().setEnable("false");
                } else {
                    logicListAdapter.getData().get(position).setEnable("true");
                    logicListAdapter.getData().get(position).getDetailInfo().setEnable("true");
                }
                // Redraws the row so the switch shows the restored state.
                logicListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList());
            }
        });
    }

    /**
     * Answers requests from the logic mini-program only. Events from other app ids, and unknown
     * event names, get no reply. Each branch builds a reply bean that starts as a failure (code
     * "-2" with a send-failure message), sets code "0" and an empty message once data is ready,
     * and hands fastjson's JSONObject form of the bean to the JS callback.
     */
    @Override
    public void onOtherUniMPEventReceive(String appId, String eventName, Object object,DCUniMPJSCallback callback) {
        if ("__UNI__F86DFCD".equals(appId)) {
            if ("uni_GetLogicSid".equals(eventName)) {
                // Hands the mini-program a new sid, so a logic it creates can carry one before it
                // is sent to the gateway.
                String sid = SidLogicManageUtils.getSid();
                JSONObject resultObj = new JSONObject();
                resultObj.put("sid", sid);
                callback.invoke(resultObj);

            } else if ("uni_GetFunctionSidList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean<List<LinkFunctionBean>> callBackBaseBean =
                        new HDLUniMP.UniCallBackBaseBean<>("-2", getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");

                // Returns the home's function list exactly as held locally; no gateway request is
                // made.
                List<LinkFunctionBean> linkFunctionBeans = HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList();
                String jsonFunctionBeans = JSON.toJSONString(linkFunctionBeans);
                callBackBaseBean.setData(linkFunctionBeans);
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));

            } else if ("uni_GetRoomList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean =
                        new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                // The raw type is used here, so any list type from getRoomList is accepted as
                // data.
                callBackBaseBean.setData(HDLHomeDataManager.getInstance().getCurrentHome().getRoomList());
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetSceneList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean<List<LinkSceneBean>> callBackBaseBean =
                        new HDLUniMP.UniCallBackBaseBean<>("-2", getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                // Like functions and rooms, scenes come from the cached home data rather than the
                // gateway.
                List<LinkSceneBean> linkSceneBeans = HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList();
                String jsonSceneBeans = JSONObject.toJSONString(linkSceneBeans);
                callBackBaseBean.setData(linkSceneBeans);
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));

            } else if ("uni_GetLogicList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean<List<LinkCreateLogicBean>> callBackBaseBean =
                        new HDLUniMP.UniCallBackBaseBean<>("-2", getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");

                // The mini-program works with the full create-logic form, so each summary's detail
                // bean is returned, in list order.
                List<LinkLogicBean> linkLogicBeans = HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList();
                List<LinkCreateLogicBean> linkCreateLogicBeans = new ArrayList<>();
                // One detail per summary; a summary whose detail is null adds a null entry.
                for (int i = 0; i < linkLogicBeans.size(); i++) {
                    linkCreateLogicBeans.add(linkLogicBeans.get(i).getDetailInfo());
                }
                String jsonLogicBeans = JSONObject.toJSONString(linkCreateLogicBeans);
                callBackBaseBean.setData(linkCreateLogicBeans);
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetLogicDetail".equals(eventName)) {
                String jsonSidStrBeans = JSON.toJSONString(object);
                List<LinkSidStrBean> linkSidStrBeans = new ArrayList<>();
                try {
                    // The event payload is round-tripped through JSON to turn fastjson's generic
                    // objects into typed sid beans. If parsing throws, the list stays empty and
                    // the detail request is still sent with it.
                    linkSidStrBeans = JSON.parseArray(JSON.toJSONString(object), LinkSidStrBean.class);
                } catch (Exception e) {
                    e.getMessage();
                }
                final HDLUniMP.UniCallBackBaseBean<List<LinkCreateLogicBean>> callBackBaseBean =
                        new HDLUniMP.UniCallBackBaseBean<>("-2", getString(R.string.send_failure));
                HDLLinkLocalSdk.getInstance().getLogicDetail(linkSidStrBeans, new HDLLinkTCallBack<List<LinkCreateLogicBean>>() {
                    @Override
                    public void onSuccess(List<LinkCreateLogicBean> linkCreateLogicBeans) {
                        try {
                            // The SDK result is re-serialized and parsed again into
                            // LinkCreateLogicBean, so any value that fails to convert is reported
                            // as a parsing error instead of reaching the JS side.
                            List<LinkCreateLogicBean> linkCreateLogicBeanList = JSON.parseArray(JSON.toJSONString(linkCreateLogicBeans), LinkCreateLogicBean.class);
                            callBackBaseBean.setData(linkCreateLogicBeanList);
                            callBackBaseBean.setCode("0");
                            callBackBaseBean.setMes("");
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        } catch (Exception e) {
                            // Turns the reply back into a failure, overwriting any fields set
                            // before the exception.
                            callBackBaseBean.setCode("-2");
                            callBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        // The SDK's numeric error code is sent as a string, like the other codes.
                        callBackBaseBean.setCode(e.getCode() + "");
                        callBackBaseBean.setMes(e.getMsg());
                        callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                    }
                });
            } else if ("uni_GetRoomBindSidList".equals(eventName)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean =
                        new HDLUniMP.UniCallBackBaseBean("-2", getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                // As with rooms, the raw-typed reply takes the room-binding list straight from the
                // home data.
                callBackBaseBean.setData(HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindList());
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_CreateLogic".equals(eventName)) {
                String jsonCreateLogicBeans = JSON.toJSONString(object);
                List<LinkCreateLogicBean> linkCreateLogicBeans = new ArrayList<>();
                try {
                    // Parses the payload into create beans the same way as the detail request; if
                    // parsing fails, the empty list is passed on to createLogic.
                    linkCreateLogicBeans = JSONObject.parseArray(JSON.toJSONString(object), LinkCreateLogicBean.class);
                } catch (Exception e) {
                    e.getMessage();
                }
                for (int i = 0; i < linkCreateLogicBeans.size(); i++) {
                    // Every bean is stamped with the configured gateway id before sending,
                    // replacing whatever value the mini-program supplied.
                    linkCreateLogicBeans.get(i).setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
                }
                final HDLUniMP.UniCallBackBaseBean<String> callBackBaseBean =
                        new HDLUniMP.UniCallBackBaseBean<>("-2", getString(R.string.send_failure));
                // linkCreateLogicBeans is reassigned inside the try, so it is not effectively
                // final. This copy exists so that the anonymous callback may capture it.
                List<LinkCreateLogicBean> finalBean = linkCreateLogicBeans;
                HDLLinkLocalSdk.getInstance().createLogic(linkCreateLogicBeans, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // Only the first created bean is turned into a list entry; its summary
                        // fields are copied from that same detail bean.
                        LinkLogicBean linkLogicBean = new LinkLogicBean();
                        linkLogicBean.setDetailInfo(finalBean.get(0));
                        linkLogicBean.setName(finalBean.get(0).getName());
                        linkLogicBean.setGateWayId(finalBean.get(0).getGateWayId());
                        linkLogicBean.setEnable(finalBean.get(0).getEnable());
                        linkLogicBean.setSid(finalBean.get(0).getSid());
                        // Replace an existing logic with the same sid, otherwise append it
                        boolean bean = false;
                        // The loop does not stop at the first match, so every entry with the sid
                        // is replaced. An edit of an existing logic therefore updates its row in
                        // place instead of adding a duplicate.
                        for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList().size(); i++) {
                            if (linkLogicBean.getSid().equals(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList().get(i).getSid())) {
                                HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList().set(i, linkLogicBean);
                                bean = true;
                            }
                        }
                        if (!bean)
                            HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList().add(linkLogicBean);

                        // The local list changes before the JS side gets its reply, so the list is
                        // already current when the mini-program closes.
                        logicListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList());
                        try {
                            callBackBaseBean.setCode("0");
                            callBackBaseBean.setMes("");
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        } catch (Exception e) {
                            callBackBaseBean.setCode("-2");
                            callBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        }
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        // On a create failure the local list is left unchanged and only the SDK's
                        // code and message are returned.
                        callBackBaseBean.setCode(e.getCode() + "");
                        callBackBaseBean.setMes(e.getMsg());
                        callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                    }
                });
            }
        }
    }
}
