/*
 * Workbench screen: a set of tiles that open the project list, data upload, template management,
 * data backup, re-debug, online and offline gateway upgrade, and gateway data recovery screens.
 * Above them sits a strip of the current home's template progress entries. The strip reads those
 * entries from HDLHomeDataManager's current home whenever the fragment is bound, resumed or
 * unhidden. It shows at most three and hides its container when there are none.
 * setUserTemplateProgressList writes to that same store, appending a timed entry and saving the
 * list.
 */
package com.vallavel.debugtreasure.ui.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.databinding.FragmentHdlWorkbenchBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.TemplateManagementActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.UserTemplateProgressBean;
import com.vallavel.debugtreasure.ui.workbench.adapter.TemplateProgressAdapter;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewaydrive.GateWayDriverTypeListActivity;
import com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate.GatewayUploadSearchActivity;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickListener;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickUtils;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public class HDLWorkbenchFragment extends BaseFragment {
    private static final String TAG = HDLWorkbenchFragment.class.getSimpleName();
    private FragmentHdlWorkbenchBinding viewBinding;
    private TemplateProgressAdapter mAdapter;
    /**
     * Overwritten with the current home's list on every refresh, before it is read.
     */
    private List<UserTemplateProgressBean> userTemplateProgressList = new ArrayList<>();

    @Override
    public Object getContentView() {
        viewBinding = FragmentHdlWorkbenchBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    /**
     * Fragments switched by show/hide receive no onResume, so the progress strip is also reloaded
     * each time this fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getTemplateProgressData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getTemplateProgressData();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // initView must run before the data load, because it creates mAdapter, which
        // getTemplateProgressData fills.
        initView();
        initData();
        getTemplateProgressData();
    }


    private void getTemplateProgressData() {

        userTemplateProgressList = HDLHomeDataManager.getInstance().getCurrentHome().getUserTemplateProgressList();
        // Only the first three entries reach the adapter; for example, 5 stored entries display
        // indices 0 to 2, while 2 entries are passed as they are.
        if (userTemplateProgressList.size() > 3) {
            mAdapter.setList(userTemplateProgressList.subList(0, 3));
        } else {
            mAdapter.setList(userTemplateProgressList);
        }

        // Empty store: the whole progress container is hidden rather than showing an empty grid.
        if (userTemplateProgressList.size() == 0) {
            viewBinding.progressLl.setVisibility(View.GONE);
        } else {
            viewBinding.progressLl.setVisibility(View.VISIBLE);
        }

    }

    private void setUserTemplateProgressList(String templateName, String templateId, int mode, String homeId,
                                             String action, String progressRate, String clientId) {

        // Start time is in epoch seconds and the end is 30 minutes later; for example, a begin of
        // 1000 gives an end of 2800.
        long beginTime = Instant.now().getEpochSecond();
        List<UserTemplateProgressBean> userTemplateProgressList = HDLHomeDataManager.getInstance().getCurrentHome().getUserTemplateProgressList();

        UserTemplateProgressBean bean = new UserTemplateProgressBean(beginTime, beginTime + 30 * 60, templateName, templateId, mode, homeId, action, progressRate, clientId);
        // Appends to the home's list and then saves the whole list back, so entries accumulate;
        // nothing here removes older ones.
        userTemplateProgressList.add(bean);

        HDLHomeDataManager.getInstance().getCurrentHome().saveUserTemplateProgress(userTemplateProgressList);
    }

    private void initView() {
        mAdapter = new TemplateProgressAdapter(_mActivity);
        // Three columns, so the at most three progress entries fit on a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewBinding.roomRl.setLayoutManager(gridLayoutManager);
        // The next line turns off change animations so that updated items don't cross-fade. The
        // cast relies on the list's item animator being a SimpleItemAnimator.
        viewBinding.roomRl.setAdapter(mAdapter);
        ((SimpleItemAnimator) viewBinding.roomRl.getItemAnimator()).setSupportsChangeAnimations(false);

        // The "more" link opens SuspendActivity directly, without the NoDoubleClickUtils wrapper
        // used by the other tiles.
        viewBinding.moreTv.setOnClickListener(v -> startActivity(new Intent(getActivity(), SuspendActivity.class)));

        viewBinding.projectListRl.setOnClickListener(v -> {
            // Each tile's navigation goes through NoDoubleClickUtils.onNoDouble, which decides
            // whether this tap's Click body runs.
            NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                @Override
                public void Click() {
                    startActivity(new Intent(getActivity(), ProjectListActivity.class));
                }
            });
        });
        viewBinding.roomListRl.setOnClickListener(v -> {
        });
        viewBinding.dataSubmitRl.setOnClickListener(v -> {
            NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                @Override
                public void Click() {
                    // Uses the base fragment's class-based startActivity overload instead of
                    // building an Intent.
                    startActivity(DataUploadActivity.class);
                }
            });
        });


        viewBinding.modeManageRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        startActivity(new Intent(getActivity(), TemplateManagementActivity.class));
                    }
                });
            }
        });
        viewBinding.dataBackupRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        startActivity(new Intent(getActivity(), DataBackupActivity.class));
                    }
                });
            }
        });
        viewBinding.redebugRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        startActivity(new Intent(getActivity(), ReDebugActivity.class));
                    }
                });
            }
        });
        viewBinding.gatewayOnlineUpgradeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        startActivity(new Intent(getActivity(), GateWayDriverTypeListActivity.class));
                    }
                });
            }
        });

        viewBinding.gatewayOfflineUpgradeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        startActivity(new Intent(getActivity(), GatewayUploadSearchActivity.class));
                    }
                });
            }
        });

        viewBinding.gatewayDataRecoveryRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        startActivity(new Intent(getActivity(), CloudGatewayListActivity.class));
                    }
                });
            }
        });

    }

    private void initData() {


    }


}
