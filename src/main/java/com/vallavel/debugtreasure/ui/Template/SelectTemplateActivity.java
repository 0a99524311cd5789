/*
 * Shows the locally stored templates held by HDLTemplateManager and closes itself when the adapter
 * reports a click. The list is filtered with isInLocal in three places: when the view is built, on
 * pull-to-refresh, and when an EventBus event arrives after the user opens template management.
 * The management button's listener doubles as the EventBus subscriber: it registers itself on
 * first click, and onDestroy unregisters it.
 */
package com.vallavel.debugtreasure.ui.Template;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivitySelectTemplateBinding;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.ui.Template.adapter.TemplateAdapter;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTemplateActivity extends BaseActivity {
    private static final String TAG = "SelectTemplateActivity";
    private ActivitySelectTemplateBinding viewBinding;
    private View.OnClickListener mManagerListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriber is the listener object, not the activity, and it is registered only once
        // the management button has been clicked, so both checks are needed.
        if (mManagerListener != null && EventBus.getDefault().isRegistered(mManagerListener)) {
            EventBus.getDefault().unregister(mManagerListener);
        }
    }

    private TemplateAdapter mTemplateAdapter;

    @Override
    public Object getContentView() {
        viewBinding = ActivitySelectTemplateBinding.inflate(getLayoutInflater());
        viewBinding.backView.setOnClickListener(v -> finish());
        viewBinding.topBarView.topTitleTv.setText(getString(R.string.select_template));
        // Refresh re-filters the manager's in-memory list without reloading it, which is why the
        // spinner is stopped at once.
        viewBinding.contentBaseSrl.setOnRefreshListener(() -> {
            viewBinding.contentBaseSrl.setRefreshing(false);
            mTemplateAdapter.setNewInstance(new ArrayList<>());
            List<TemplateBean> templateBeans = new ArrayList<>();
            for (TemplateBean list : HDLTemplateManager.getInstance().getList()) {
                if (list.isInLocal()) {
                    templateBeans.add(list);
                }
            }
            mTemplateAdapter.setNewInstance(templateBeans);
            mTemplateAdapter.notifyDataSetChanged();
        });

        // Reads local templates only when the manager's list is empty; a list that is already
        // loaded is reused as is.
        if (HDLTemplateManager.getInstance().getList().size() == 0) {
            HDLTemplateManager.getInstance().GetTemplateListLocal();
        }
        List<TemplateBean> templateBeans = new ArrayList<>();
        for (TemplateBean list : HDLTemplateManager.getInstance().getList()) {
            if (list.isInLocal()) {
                templateBeans.add(list);
            }
        }
        // The adapter's click callback simply closes this screen.
        mTemplateAdapter = new TemplateAdapter(_mActivity, templateBeans, new TemplateAdapter.OnListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        viewBinding.templateListRl.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.templateListRl.setAdapter(mTemplateAdapter);
        mTemplateAdapter.notifyDataSetChanged();
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The listener is kept in mManagerListener so that onDestroy can unregister the same
        // object.
        viewBinding.tempalteManagarTv.setOnClickListener(mManagerListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous class, this is the listener, so the listener is what
                // subscribes; repeated clicks do not register it twice.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                startActivity(TemplateManagementActivity.class);
            }

            // The parameter type is Object, so any event posted to the default bus triggers a
            // reload. Unlike refresh, this path first reads the local template list again through
            // GetTemplateListLocal.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onEventMessage(Object obj) {
                LogUtils.i("EventBus", "刷新模板通知。。。");
                HDLTemplateManager.getInstance().GetTemplateListLocal();
                mTemplateAdapter.setNewInstance(new ArrayList<>());
                // Like the pull-to-refresh path, this shows only templates stored locally.
                List<TemplateBean> templateBeans = new ArrayList<>();
                for (TemplateBean list : HDLTemplateManager.getInstance().getList()) {
                    if (list.isInLocal()) {
                        templateBeans.add(list);
                    }
                }
                mTemplateAdapter.setNewInstance(templateBeans);
                mTemplateAdapter.notifyDataSetChanged();
            }
        });
    }
}
