/*
 * Shows the template currently selected in HDLTemplateManager as five tabs: devices, rooms,
 * scenes, security and automation, each backed by a fragment in one container. A tab tap marks its
 * button through setButtonState and calls showFragment(index), which adds a fragment under its tag
 * on the first visit and only shows or hides it afterwards. When the activity is recreated,
 * initFragment looks fragments up by those tags so restored instances are reused instead of
 * duplicated. The index of a fragment in fragments, its tag from getTagName and its button's index
 * must all agree.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityViewTemplateConfigBinding;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewTemplateConfigActivity extends BaseActivity {

    private ActivityViewTemplateConfigBinding viewBinding;

    private FragmentManager mFragmentManager;
    private ViewTemplateConfigDeviceListFragment mDeviceListFragment;//设备
    private ViewTemplateConfigRoomListFragment mRoomListFragment;//房间
    private ViewTemplateConfigSceneListFragment mSceneListFragment;//场景
    private ViewTemplateConfigSecurityListFragment mSecurityListFragment;//布防
    private ViewTemplateConfigLogicListFragment mLogicListFragment;//自动化

    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
    /**
     * Placeholder so the first transaction's hide(currentFragment) has a non-null target before
     * any tab fragment exists; it is replaced by the real fragment on the first switch.
     */
    private Fragment currentFragment = new Fragment();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Position in fragments of the visible tab, 0 to 4 in the order device, room, scene, security,
     * automation.
     */
    private int currentIndex = 0;


    /**
     * Remembered so that selecting a new tab can unselect the previous one, keeping exactly one
     * button selected.
     */
    private View lastView;//上次点击的view

    @Override
    public Object getContentView() {
        viewBinding = ActivityViewTemplateConfigBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initTopBarView();
        initFragment(savedInstanceState);
        initView();
        if (HDLApp.isZh()) {
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info, viewBinding.homeInfoIv);
        } else {
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info_en, viewBinding.homeInfoIv);
        }
    }

    private void initTopBarView() {
        // 顶部
        viewBinding.topBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initView() {

        // getItem() must already return the chosen template when this activity starts, since its
        // fields are read without a null check.
        viewBinding.homeNameTv.setText(HDLTemplateManager.getInstance().getItem().getTemplateName());
        // TextUtils.isEmpty is true for both null and "", so the layout label is hidden in either
        // case rather than showing the bare prefix.
        if (!TextUtils.isEmpty(HDLTemplateManager.getInstance().getItem().getHouseLayoutName())) {
            String str = getString(R.string.home_unit) + HDLTemplateManager.getInstance().getItem().getHouseLayoutName();
            viewBinding.homeModelTv.setText(str);
            viewBinding.homeModelTv.setVisibility(View.VISIBLE);
        } else {
            viewBinding.homeModelTv.setVisibility(View.GONE);
        }

        //设备
        viewBinding.deviceTv.setOnClickListener(v -> {
            setButtonState(viewBinding.deviceTv);
            showFragment(0);
        });
        //房间
        viewBinding.roomTv.setOnClickListener(v -> {
            setButtonState(viewBinding.roomTv);
            showFragment(1);
        });

        //场景
        viewBinding.sceneTv.setOnClickListener(v -> {
            setButtonState(viewBinding.sceneTv);
            showFragment(2);
        });

        //布防
        viewBinding.securityTv.setOnClickListener(v -> {
            setButtonState(viewBinding.securityTv);
            showFragment(3);
        });

        //自动化
        viewBinding.automationTv.setOnClickListener(v -> {
            setButtonState(viewBinding.automationTv);
            showFragment(4);
        });

        // Marks the device button as selected at start, matching index 0 which initFragment shows
        // on a fresh launch.
        setButtonState(viewBinding.deviceTv);
    }

    /**
     * 设置按钮样式
     *
     * @param tv 当前选中的按钮
     */
    private void setButtonState(View tv) {
        if (lastView != null) {
            lastView.setSelected(false);
        }
        tv.setSelected(true);
        lastView = tv;
    }

    /**
     * 初始化FragmentList
     */
    private void initFragment(Bundle savedInstanceState) {
        // Fresh instances are created on every call; on restore, findOrNew keeps them only for
        // tabs the fragment manager did not bring back.
        mFragmentManager = this.getSupportFragmentManager();
        mDeviceListFragment = new ViewTemplateConfigDeviceListFragment();
        mRoomListFragment = new ViewTemplateConfigRoomListFragment();
        mSceneListFragment = new ViewTemplateConfigSceneListFragment();
        mSecurityListFragment = new ViewTemplateConfigSecurityListFragment();
        mLogicListFragment = new ViewTemplateConfigLogicListFragment();
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(CURRENT_FRAGMENT, 0);
            fragments.removeAll(fragments);
            fragments.add(findOrNew(0, mDeviceListFragment));
            fragments.add(findOrNew(1, mRoomListFragment));
            fragments.add(findOrNew(2, mSceneListFragment));
            fragments.add(findOrNew(3, mSecurityListFragment));
            fragments.add(findOrNew(4, mLogicListFragment));
            // Restored fragments are already attached, so only their visibility is reset here;
            // running showFragment would hide the placeholder and show just one of them, leaving
            // the other restored tabs visible on top of each other.
            restoreFragment();
        } else {
            fragments.add(mDeviceListFragment);
            fragments.add(mRoomListFragment);
            fragments.add(mSceneListFragment);
            fragments.add(mSecurityListFragment);
            fragments.add(mLogicListFragment);
            showFragment();
        }
    }

    /**
     * Returns the fragment restored under the tag of this index, or the new instance when that
     * tab was never added.
     */
    private Fragment findOrNew(int index, Fragment created) {
        // The lookup only works because showFragment adds each fragment under getTagName of the
        // same index.
        Fragment found = mFragmentManager.findFragmentByTag(getTagName(index));
        return found != null ? found : created;
    }

    /**
     * 切换Fragment
     *
     * @param index 要切换的Fragment
     */
    private void showFragment(int index) {
        currentIndex = index;
        showFragment();
    }

    /**
     * 根据index切换Fragment
     */
    private void showFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // On a first visit, the fragment is added with its tag; on later visits, it is only shown.
        // For example, tapping Room first hides Device and adds Room as "RoomListFragment", and
        // tapping Device again hides Room and shows Device. Tapping the open tab hides and shows
        // the same fragment in one transaction.
        if (!fragments.get(currentIndex).isAdded()) {//如果这个Fragment没有被add过
            transaction.hide(currentFragment).add(R.id.home_content, fragments.get(currentIndex), getTagName(currentIndex));
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        // Updated before commit so the next switch hides this fragment, even though the committed
        // transaction runs asynchronously.
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }


    /**
     * 恢复各Fragment的显示状态
     */
    private void restoreFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Only the current tab is shown; other added fragments are hidden, and fragments that were
        // not restored are left alone until their tab is first tapped.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == currentIndex) {
                transaction.show(fragments.get(i));
            } else if (fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        currentFragment = fragments.get(currentIndex);
    }

    /**
     * 根据Index获取TagName
     *
     * @param index Fragment的索引
     * @return 返回的TagName
     */
    private String getTagName(int index) {
        String tagName = "";
        // Indexes 0 to 4 follow the same order as the fragments list and the tab buttons.
        switch (index) {
            case 0:
                tagName = "DeviceListFragment";
                break;
            case 1:
                tagName = "RoomListFragment";
                break;
            case 2:
                tagName = "SceneListFragment";
                break;
            case 3:
                tagName = "SecurityListFragment";
                break;
            case 4:
                tagName = "LogicListFragment";
                break;
            default:
                break;
        }
        return tagName;
    }
}
