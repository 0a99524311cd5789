/*
 * Lists the debugging engineers of the signed-in user's company, filtered by the name typed in the
 * search box, and lets the user pick one to take over a house. The list reloads on every resume,
 * pull-to-refresh and keystroke. Each reload sends the current search text and applies only a
 * response whose text still matches. Tapping a row stores its user id and opens a confirmation
 * dialog. Confirming reassigns either the single house passed in the intent or, when no single
 * house id was passed, the intent's list of house ids; on success the screen closes, and failures
 * show the SDK message as a toast.
 */
package com.vallavel.debugtreasure.ui.project.debuger;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityDebugerBinding;
import com.vallavel.debugtreasure.widget.dialog.DebugerChangeOptionDialog;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.EmployeeInfoBean;
import com.vallavel.linkpm.sdk.project.callback.IEmployeeInfoCallBack;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

import java.util.ArrayList;
import java.util.List;

public class DebugerListActivity extends BaseActivity {

    /**
     * Current search text. It starts empty and is replaced by the search box text on each edit;
     * getDebuggerList sends it and compares each response against it.
     */
    private String debuegerName = "";

    private ActivityDebugerBinding viewBinding;
    private DebugerChangeOptionDialog mDialog;
    private DebugerListAdapter adapter;


    /**
     * Single target house from the intent. When it is null or empty, confirming falls back to the
     * batch change with houseIdLsit and communityCode.
     */
    private String houseId = "";
    private List<String> houseIdLsit = new ArrayList<>();
    private String communityCode = "";

    /**
     * Id of the most recently tapped row, read by the dialog's confirm callback. A row tap is the
     * only place it is set and the only place the dialog is shown.
     */
    private String userID = "";

    @Override
    public Object getContentView() {
        viewBinding = ActivityDebugerBinding.inflate(getLayoutInflater());
        viewBinding.topTitleTv.setText(getString(R.string.debuger_title));
        return viewBinding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list every time the screen returns to the foreground,
        // including the first start.
        getDebuggerList();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        houseId = getIntent().getStringExtra("houseId");
        communityCode = getIntent().getStringExtra("communityCode");
        houseIdLsit = getIntent().getStringArrayListExtra("houseIdLsit");
        // 点击返回
        viewBinding.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new DebugerListAdapter();
        // With setUseEmpty enabled, the adapter shows the public_empty layout whenever its data is
        // empty.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        adapter.setUseEmpty(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's user id is saved before the dialog opens, because onConfirm receives
                // no arguments and reads userID instead.
                userID = DebugerListActivity.this.adapter.getData().get(position).getUserId();
                mDialog.initView(getString(R.string.change_debugger_title),
                        DebugerListActivity.this.adapter.getData().get(position).getAccountName(),
                        DebugerListActivity.this.adapter.getData().get(position).getUserAccount(),
                        DebugerListActivity.this.adapter.getData().get(position).getHeadIcon());
                mDialog.show();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 1);
        manager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.projectListRv.setLayoutManager(manager);
        viewBinding.projectListRv.setAdapter(adapter);
        viewBinding.swipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once rather than when the response arrives; the list
                // changes whenever getDebuggerList's callback lands.
                viewBinding.swipeLy.setRefreshing(false);
                getDebuggerList();
            }
        });
        viewBinding.searchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke starts a request. For example, typing "ab" sends "a" and then
                // "ab"; if the "a" response arrives last, it is dropped because it no longer
                // equals debuegerName.
                debuegerName = charSequence.toString();
                getDebuggerList();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The dialog is created after the row listener is registered, but that listener reads
        // mDialog only when a row is tapped, and by then the dialog exists.
        mDialog = new DebugerChangeOptionDialog(_mActivity, new DebugerChangeOptionDialog.ClickListener() {
            @Override
            public void onConfirm() {
                // TextUtils.isEmpty treats a missing (null) extra as empty, so only a non-empty
                // houseId takes the single-house path.
                if (!TextUtils.isEmpty(houseId)) {
                    changeHomeDebugger(houseId, userID);
                } else {
                    batchChangeHomeDebugger(houseIdLsit, userID);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * SDK接口：更换家居调试工程师
     */
    private void changeHomeDebugger(String houseId, String employeeId) {
        // Closing on success returns to the previous screen. A failure leaves this screen open and
        // keeps userID, so the user can confirm again.
        HDLLinkPMProject.getInstance().changeHomeDebugger(houseId, employeeId, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailure(HDLException exception) {
                showError(exception);
            }
        });
    }

    /**
     * SDK：批量变更家居调试工程师
     */
    private void batchChangeHomeDebugger(List<String> houseIds, String employeeId) {
        // communityCode from the intent is sent only on this batch path.
        HDLLinkPMProject.getInstance().batchChangeHomeDebugger(houseIds, employeeId, communityCode, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailure(HDLException exception) {
                showError(exception);
            }
        });
    }

    private void getDebuggerList() {
        // Snapshot of the search text at request time. Both callbacks compare it with the live
        // field and ignore the result if the text has changed since, so an out-of-order response
        // never overwrites a newer filter.
        final String requestName = debuegerName;
        HDLLinkPMProject.getInstance().getDebuggerList(HDLLinkPMUser.getInstance().getUser().getCompanyId(), debuegerName, new IEmployeeInfoCallBack() {
            @Override
            public void onSuccess(List<EmployeeInfoBean> project) {
                if (!TextUtils.equals(requestName, debuegerName)) {
                    return;
                }
                update(project);
            }

            @Override
            public void onFailure(HDLException exception) {
                if (!TextUtils.equals(requestName, debuegerName)) {
                    return;
                }
                showError(exception);
            }
        });
    }

    private void showError(HDLException exception) {
        Toast.makeText(_mActivity, exception.getMsg(), Toast.LENGTH_SHORT).show();
    }

    private void update(List<EmployeeInfoBean> list) {
        // A null list is ignored and the rows already shown stay. An empty list replaces them and
        // brings up the empty view.
        if (list != null) {
            adapter.setList(list);
        }
    }
}
