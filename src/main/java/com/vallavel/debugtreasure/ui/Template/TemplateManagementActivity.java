/*
 * Shows a searchable, pull-to-refresh list of templates fetched through HDLTemplateManager.
 * onBindView wires the back button, the search box, the adapter with its empty view and load-more
 * footer, and swipe refresh, then starts the first download. mTemplateBeanList holds every
 * downloaded row, and both the search watcher and the download callback build the visible list
 * from it. The adapter must exist before dowlaodTemplateData runs, because that method hands it an
 * empty list right away.
 */
package com.vallavel.debugtreasure.ui.Template;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityTemplateManagementBinding;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.ui.Template.adapter.TemplateDetailsAdapter;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;

import java.util.ArrayList;
import java.util.List;

public class TemplateManagementActivity extends BaseActivity {

    private static final String TAG = "TemplateManagementActivity";
    private ActivityTemplateManagementBinding viewBinding;

    private TemplateDetailsAdapter mTemplateAdapter;
    /**
     * Full download result that the search filter reads from; the adapter is built around this
     * same list object.
     */
    private List<TemplateBean> mTemplateBeanList = new ArrayList<>();

    @Override
    public Object getContentView() {
        viewBinding = ActivityTemplateManagementBinding.inflate(getLayoutInflater());
        viewBinding.topBarView.topTitleTv.setText(getString(R.string.template_management));
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        viewBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.searchLy.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering uses String.contains, so it is a case-sensitive substring match. For
                // example, "Of" keeps "Office" but not "office", and an empty box keeps every row,
                // but as a new copy of the list.
                List<TemplateBean> list = new ArrayList<>();
                for (TemplateBean item : mTemplateBeanList) {
                    if (item.getTemplateName().contains(s)) {
                        list.add(item);
                    }
                }
                mTemplateAdapter.setNewInstance(list);
                mTemplateAdapter.notifyDataSetChanged();
                // The filtered rows are already complete locally, so any refresh spinner is
                // stopped and load-more is marked finished rather than waiting for another page.
                viewBinding.swipeLy.setRefreshing(false);
                mTemplateAdapter.getLoadMoreModule().loadMoreEnd(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTemplateAdapter = new TemplateDetailsAdapter(_mActivity,
                mTemplateBeanList, new TemplateDetailsAdapter.OnTemplateListener() {
            @Override
            public void deleteData(int index, ProjectInfoBean itemBean) {

            }

            @Override
            public void downloadData(int index, ProjectInfoBean itemBean) {

            }
        });

        viewBinding.templateListRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.templateListRv.setAdapter(mTemplateAdapter);
        // With setUseEmpty(true), this layout takes the list's place whenever the adapter has no
        // rows, for example after a failed download or a query that matches nothing.
        mTemplateAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.public_empty, null));
        mTemplateAdapter.setUseEmpty(true);

        mTemplateAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mTemplateAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // All rows come from one request, so nothing is appended here; a later page is
                // only allowed to be requested while the adapter reports fewer items than the full
                // list, as when a search hides some rows, and load-more is ended otherwise.
                if (mTemplateAdapter.getItemCount() < mTemplateBeanList.size()) {
                    mTemplateAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    mTemplateAdapter.getLoadMoreModule().loadMoreEnd(false);
                }

            }
        });


        viewBinding.swipeLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dowlaodTemplateData();
            }
        });
        // Setting refreshing by code does not fire onRefresh, so the first download is started by
        // a direct call after showing the spinner.
        viewBinding.swipeLy.setRefreshing(true);
        dowlaodTemplateData();

    }

    /**
     * 拉取模板数据
     */
    private void dowlaodTemplateData() {
        // The manager's list, the local list and the adapter are all emptied before the request.
        // Because of this, stale rows vanish while loading, and the addAll in onSuccess does not
        // append a second copy on each refresh.
        HDLTemplateManager.getInstance().ClearTemplateList();
        mTemplateBeanList.clear();
        List<TemplateBean> list = new ArrayList<>();
        mTemplateAdapter.setNewInstance(list);
        mTemplateAdapter.notifyDataSetChanged();

        HDLTemplateManager.getInstance().GetTemplateList(1, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                viewBinding.swipeLy.setRefreshing(false);
                mTemplateBeanList.addAll(HDLTemplateManager.getInstance().getList());
                // A query still in the search box narrows the fresh rows. With none, the adapter
                // keeps the source list itself, which the row actions remove deleted rows from.
                CharSequence query = viewBinding.searchLy.searchEt.getText();
                List<TemplateBean> filtered = mTemplateBeanList;
                if (query.length() > 0) {
                    filtered = new ArrayList<>();
                    for (TemplateBean item : mTemplateBeanList) {
                        if (item.getTemplateName().contains(query)) {
                            filtered.add(item);
                        }
                    }
                }
                mTemplateAdapter.setNewInstance(filtered);
                mTemplateAdapter.setList(filtered);
                mTemplateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HDLException e) {
                // Only the spinner is stopped; since the lists were cleared before the request,
                // the empty view is what remains on screen.
                viewBinding.swipeLy.setRefreshing(false);
            }
        });
    }


}
