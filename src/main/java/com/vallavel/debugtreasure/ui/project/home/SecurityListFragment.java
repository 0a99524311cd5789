/*
 * Shows the current home's security entries in a two-column grid and acts as the event handler for
 * the mini-program opened from it. The add button and row taps open that mini-program and pass
 * this fragment as its receiver. onOtherUniMPEventReceive then answers the mini-program's
 * requests, either from the home data manager at once or through local SDK calls. After a
 * successful create, delete or toggle, the home's security list is updated and pushed back into
 * the adapter. That list lives in the home data manager and is shared state: it is re-read
 * whenever the fragment is shown again, and the fragment is removed from the event receivers in
 * onDestroy.
 */
package com.vallavel.debugtreasure.ui.project.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.databinding.FragmentSecurityListBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.project.home.adapter.SecurityListAdapter;
import com.vallavel.debugtreasure.utils.SidSecurityManageUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkCreateLogicBean;
import com.vallavel.sdk.link.bean.LinkEnableSecurityBean;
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

public class SecurityListFragment extends BaseFragment implements HDLUniMPSDKManager.IOnOtherUniMPEventCallBack {
    
    /**
     * onBindView reads this binding, so it relies on getContentView having inflated it first.
     */
    private FragmentSecurityListBinding viewBinding;
    
    /**
     * Created in onBindView. onHiddenChanged, the click listener and every SDK callback read it
     * afterwards.
     */
    private SecurityListAdapter securityListAdapter;
    
    @Override
    public Object getContentView() {
        viewBinding=FragmentSecurityListBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            securityListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList());
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the manager's receivers, so mini-program events arriving
        // after destruction are not dispatched to it.
        HDLUniMPSDKManager.getInstance().checkRemoveOtherUniMPEventCallBack(this);
    }
    
    @Override
    public void onBindView(Bundle savedInstanceState) {
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        // The swipe gesture is switched off, so pulling cannot trigger the refresh listener below.
        viewBinding.swipeRefreshLayout.setEnabled(false);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                securityListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList());
                viewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        viewBinding.securityAddBtn.setOnClickListener(v -> {
            // Opens the mini-program on its create page. Results come back through
            // onOtherUniMPEventReceive, for example as a uni_CreateSecurity event.
            HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD","pages/index/index?pathKey=securityCreate",this);
        });
        
        
        
        securityListAdapter=new SecurityListAdapter();
        // Two columns per row; the layout manager uses the host activity as its context.
        viewBinding.securityListRv.setLayoutManager(new GridLayoutManager(_mActivity,2));
        viewBinding.securityListRv.setAdapter(securityListAdapter);
        // Shown by the adapter in place of rows whenever the list it holds is empty.
        securityListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty,null));
        // Only child view ids registered here are passed to the child click listener, which then
        // branches on the clicked view's id.
        securityListAdapter.addChildClickViewIds(R.id.status_iv);
        securityListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.status_iv2:
                        enableSecurity(position);
                        break;
                    case R.id.ly_root:
                        // The edit page receives the row's sid in the query string. For example,
                        // sid "abc" gives "pages/index/index?pathKey=securityEdit&&sid=abc".
                        String url = "pages/index/index?pathKey=securityEdit&&sid="+securityListAdapter.getData().get(position).getSid();
                        HDLUniMPSDKManager.getInstance().openUniMP("__UNI__F86DFCD",url,SecurityListFragment.this);
                        break;
                }
            }
        });
        // Initial fill from the current home. Later fills come from onHiddenChanged and the SDK
        // success callbacks.
        securityListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList());
    }

    /**
     * Flips the row's status before calling the SDK, then confirms the change on success or flips
     * it back on error. The status is written both on the row and on its detail info, so the two
     * copies stay equal.
     */
    private void enableSecurity(int position) {
        // Any status other than "enable", including null, counts as off and becomes "enable".
        if("enable".equals(securityListAdapter.getData().get(position).getStatus())){
            securityListAdapter.getData().get(position).setStatus("disable");
            securityListAdapter.getData().get(position).getDetailInfo().setStatus("disable");
        }else{
            securityListAdapter.getData().get(position).setStatus("enable");
            securityListAdapter.getData().get(position).getDetailInfo().setStatus("enable");
        }
        List<LinkEnableSecurityBean> list=new ArrayList<>();
        // The request carries only this one sid together with its new status.
        list.add(new LinkEnableSecurityBean(securityListAdapter.getData().get(position).getSid(),securityListAdapter.getData().get(position).getStatus()));
        HDLLinkLocalSdk.getInstance().enableSecurity(list, new HDLLinkTCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                List<LinkLogicBean> mLinkSceneList= HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList();
                // Enabling leaves at most one entry enabled. With three entries and position 1
                // turned on, entries 0 and 2 become "disable" and entry 1 "enable". The loop
                // indexes the home list by the adapter position, so it assumes both lists are in
                // the same order.
                if("enable".equals(securityListAdapter.getData().get(position).getStatus())) {
                    for (int i = 0; i < mLinkSceneList.size(); i++) {
                        if(i!=position){
                            mLinkSceneList.get(i).setStatus("disable");
                            mLinkSceneList.get(i).getDetailInfo().setStatus("disable");
                        }else{
                            mLinkSceneList.get(i).setStatus("enable");
                            mLinkSceneList.get(i).getDetailInfo().setStatus("enable");
                        }
                    }
                    securityListAdapter.setList(mLinkSceneList);
                }
                // Also runs when the row was turned off; in that case only the row itself changed,
                // and this redraws it.
                securityListAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(HDLLinkException e) {
                // Applies the same inversion as the start of enableSecurity, which restores the
                // status that row had before the tap.
                if("enable".equals(securityListAdapter.getData().get(position).getStatus())){
                    securityListAdapter.getData().get(position).setStatus("disable");
                    securityListAdapter.getData().get(position).getDetailInfo().setStatus("disable");
                }else{
                    securityListAdapter.getData().get(position).setStatus("enable");
                    securityListAdapter.getData().get(position).getDetailInfo().setStatus("enable");
                }
            }
        });
    }
    
    @Override
    public void onOtherUniMPEventReceive(String appId,String event, Object msg, DCUniMPJSCallback callback) {
        if("__UNI__F86DFCD".equals(appId)) {
            if ("uni_GetSecuritySid".equals(event)) {
                // Replies with a single-field object of the form {"sid": value}, where the value
                // comes from SidSecurityManageUtils.
                String sid = SidSecurityManageUtils.getSid();
                JSONObject joSid = new JSONObject();
                joSid.put("sid", sid);
                callback.invoke(joSid);
            } else if ("uni_GetFunctionSidList".equals(event)) {
                // The bean starts as code "-2" with a failure message. Synchronous handlers
                // overwrite that with code "0" and an empty message before replying.
                HDLUniMP.UniCallBackBaseBean callBackBaseBean=new HDLUniMP.UniCallBackBaseBean("-2",getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                List<LinkFunctionBean> linkFunctionList=HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList();
                JSON.toJSONString(linkFunctionList);
                callBackBaseBean.setData(linkFunctionList);
                // fastjson converts the bean, including its data list, into a JSONObject, which is
                // the reply form the mini-program callback receives.
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetRoomList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean=new HDLUniMP.UniCallBackBaseBean("-2",getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                callBackBaseBean.setData(HDLHomeDataManager.getInstance().getCurrentHome().getRoomList());
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetSceneList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean=new HDLUniMP.UniCallBackBaseBean("-2",getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                List<LinkSceneBean> mLinkSceneList= HDLHomeDataManager.getInstance().getCurrentHome().getLinkSceneList();
                JSONObject.toJSONString(mLinkSceneList);
                callBackBaseBean.setData(mLinkSceneList);
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetSecurityList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean=new HDLUniMP.UniCallBackBaseBean("-2",getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                callBackBaseBean.setData(HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList());
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_DeleteSecurity".equals(event)) {
                JSON.toJSONString(msg);
                List<LinkSidStrBean> requestDeleteBeans=new ArrayList<>();
                try {
                    // The message is re-serialized and parsed as an array of sid beans. If parsing
                    // throws, the list stays empty and the delete request is still sent with it.
                    requestDeleteBeans= JSON.parseArray(JSON.toJSONString(msg),LinkSidStrBean.class);
                }catch (Exception e){
                    e.getMessage();
                }
                HDLUniMP.UniCallBackBaseBean callBackBaseBean=new HDLUniMP.UniCallBackBaseBean("-2",getString(R.string.send_failure));
                // Copied into a local that is never reassigned, so the anonymous callback below
                // can capture it.
                List<LinkSidStrBean> finalBean = requestDeleteBeans;
                HDLLinkLocalSdk.getInstance().deleteSecurity(requestDeleteBeans, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        List<LinkLogicBean> mLinkSecurityList= HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList();
                        for (int i = 0; i < mLinkSecurityList.size(); i++) {
                            // Only the first requested sid is matched against the home list. The
                            // break stops after one removal, so any further sids in the request
                            // stay in the local list.
                            if(mLinkSecurityList.get(i).getSid().equals(finalBean.get(0).getSid())){
                                mLinkSecurityList.remove(i);
                                securityListAdapter.setList(mLinkSecurityList);
                                break;
                            }
                        }
                        try {
                            callBackBaseBean.setCode("0");
                            callBackBaseBean.setMes("");
                            // Any exception thrown while converting or invoking is answered with
                            // code "-2" and the data parsing error message.
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        }catch (Exception e){
                            callBackBaseBean.setCode("-2");
                            callBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        }
                    }
                    
                    @Override
                    public void onError(HDLLinkException e) {
                        // Passes the SDK error through unchanged; the numeric code is turned into
                        // a string, so 5 becomes "5".
                        callBackBaseBean.setCode(""+e.getCode());
                        callBackBaseBean.setMes(e.getMsg());
                        callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                    }
                });
            } else if ("uni_GetRoomBindSidList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean=new HDLUniMP.UniCallBackBaseBean("-2",getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                callBackBaseBean.setData(HDLHomeDataManager.getInstance().getCurrentHome().getRoomBindList());
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_GetSecurityDetail".equals(event)) {
                JSON.toJSONString(msg);
                List<LinkSidStrBean> querySceneBeans=new ArrayList<>();
                try {
                    // Parsed the same way as for deletion. A parse failure sends an empty query
                    // list to getSecurityDetail.
                    querySceneBeans= JSON.parseArray(JSON.toJSONString(msg),LinkSidStrBean.class);
                }catch (Exception e){
                    e.getMessage();
                }
                HDLUniMP.UniCallBackBaseBean callBackBaseBean=new HDLUniMP.UniCallBackBaseBean("-2",getString(R.string.send_failure));
                HDLLinkLocalSdk.getInstance().getSecurityDetail(querySceneBeans, new HDLLinkTCallBack<List<LinkCreateLogicBean>>() {
                    @Override
                    public void onSuccess(List<LinkCreateLogicBean> linkCreateSceneBeans) {
                        try {
                            JSON.toJSONString(linkCreateSceneBeans);
                            // The detail beans returned by the SDK become the reply data
                            // unchanged.
                            callBackBaseBean.setData(linkCreateSceneBeans);
                            callBackBaseBean.setCode("0");
                            callBackBaseBean.setMes("");
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        }catch (Exception e){
                            callBackBaseBean.setCode("-2");
                            callBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        }
                    }
                    
                    @Override
                    public void onError(HDLLinkException e) {
                        callBackBaseBean.setCode(""+e.getCode());
                        callBackBaseBean.setMes(e.getMsg());
                        callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                    }
                });
            } else if ("uni_GetLogicList".equals(event)) {
                HDLUniMP.UniCallBackBaseBean callBackBaseBean=new HDLUniMP.UniCallBackBaseBean("-2",getString(R.string.send_failure));
                callBackBaseBean.setCode("0");
                callBackBaseBean.setMes("");
                callBackBaseBean.setData(HDLHomeDataManager.getInstance().getCurrentHome().getLinkLogicList());
                callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
            } else if ("uni_CreateSecurity".equals(event)) {//创建或更新
                JSON.toJSONString(msg);
                List<LinkCreateLogicBean> sceneListBeans=new ArrayList<>();
                try {
                    // The message is re-serialized and parsed as a list of create beans. On
                    // failure the list stays empty, and the loop below does nothing.
                    sceneListBeans= JSONObject.parseArray(JSON.toJSONString(msg),LinkCreateLogicBean.class);
                }catch (Exception e){
                    e.getMessage();
                }
                for (int i = 0; i < sceneListBeans.size(); i++) {
                    // Each bean is stamped with the configured gateway id before being sent, so
                    // the id in the message is replaced.
                    sceneListBeans.get(i).setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
                }
                HDLUniMP.UniCallBackBaseBean callBackBaseBean=new HDLUniMP.UniCallBackBaseBean("-2",getString(R.string.send_failure));
                List<LinkCreateLogicBean> finalBean = sceneListBeans;
                HDLLinkLocalSdk.getInstance().createSecurity(sceneListBeans, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The local list entry is built from the first bean only, copying its
                        // name, gateway id, status and sid, with the bean kept as detail info.
                        LinkLogicBean bean=new LinkLogicBean();
                        bean.setDetailInfo(finalBean.get(0));
                        bean.setName(finalBean.get(0).getName());
                        bean.setGateWayId(finalBean.get(0).getGateWayId());
                        bean.setStatus(finalBean.get(0).getStatus());
                        bean.setSid(finalBean.get(0).getSid());
                        boolean isExist=false;
                        // Updates or inserts by sid. Every entry with a matching sid is replaced,
                        // since there is no break; if none matches, the entry is appended. For
                        // example, entries with sids a and b plus a saved b give a and the new b,
                        // while a saved c gives a, b, c.
                        for (int i = 0; i < HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList().size(); i++) {
                            if(bean.getSid().equals(HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList().get(i).getSid())){
                                HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList().set(i,bean);
                                isExist=true;
                            }
                        }
                        if(!isExist) {
                            HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList().add(bean);
                        }
                        // Redraws the grid from the updated home list before the reply is sent to
                        // the mini-program.
                        securityListAdapter.setList(HDLHomeDataManager.getInstance().getCurrentHome().getmLinkSecurityList());
                        try {
                            callBackBaseBean.setCode("0");
                            callBackBaseBean.setMes("");
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        }catch (Exception e){
                            callBackBaseBean.setCode("-2");
                            callBackBaseBean.setMes(getResources().getString(R.string.data_parsing_error));
                            callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                        }
                    }
                    
                    @Override
                    public void onError(HDLLinkException e) {
                        callBackBaseBean.setCode(""+e.getCode());
                        callBackBaseBean.setMes(e.getMsg());
                        callback.invoke((JSONObject) JSONObject.toJSON(callBackBaseBean));
                    }
                });
            }
        }
    }
}
