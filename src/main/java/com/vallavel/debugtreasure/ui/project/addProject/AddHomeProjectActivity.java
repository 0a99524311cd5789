/*
 * Lets the user create a home project from a name, a street address and a nation, province and
 * city chosen in a three-column picker. The location tree from LocationUtils is flattened into
 * three index-aligned lists that feed the picker. Each confirmed pick writes names and codes into
 * a shared ProjectLocationBean, and choose() gates the submit button on a non-blank name plus a
 * confirmed pick. Submitting fills a NewProjectRequestBean and sends it through HDLLinkPMProject;
 * on success the screen closes and a ProjectNotifyEvent is posted.
 */
package com.vallavel.debugtreasure.ui.project.addProject;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityAddHomeProjectBinding;
import com.vallavel.debugtreasure.event.ProjectNotifyEvent;
import com.vallavel.debugtreasure.ui.project.bean.LocationBean;
import com.vallavel.debugtreasure.ui.project.bean.NationBean;
import com.vallavel.debugtreasure.utils.LocationUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.project.bean.NewProjectRequestBean;
import com.vallavel.linkpm.sdk.project.bean.ProjectLocationBean;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddHomeProjectActivity extends BaseActivity {

    private ActivityAddHomeProjectBinding viewBinding;
    /**
     * Three-level picker, built once in initView and shown again on every tap of the area row.
     */
    private OptionsPickerView pvOptions;
    /**
     * Request sent on submit; initView fills its fixed fields early, and newDebugProject sets them
     * again along with the typed text and the location.
     */
    private NewProjectRequestBean bean = new NewProjectRequestBean();
    /**
     * Filled only by the picker's confirm callback and attached to the request in newDebugProject;
     * each new pick overwrites its fields.
     */
    private ProjectLocationBean locationBean = new ProjectLocationBean();//地址
    // 国家，省，市数据
    private List<NationBean> nationBeans = new ArrayList<>();
    /**
     * listNation[i], listProvince[i][j] and listCity[i][j][k] share the indices of nationBeans and
     * its children, which is how the picker's three positions map back to labels and codes.
     */
    private List<LocationBean> listNation = new ArrayList<>();
    private List<List<LocationBean>> listProvince = new ArrayList<>();
    private List<List<List<LocationBean>>> listCity = new ArrayList<>();
    /**
     * Becomes true on the first confirmed pick and is never reset; choose() needs it before the
     * submit button can be enabled.
     */
    private boolean isChooseLocation = false;

    @Override
    public Object getContentView() {
        viewBinding = ActivityAddHomeProjectBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        nationBeans = LocationUtils.getNationBeans();
        // The three lists are filled here, before initView passes them to setPicker.
        dealLocation();
        initView();
    }

    /**
     * 拆分nationBeans
     */
    private void dealLocation() {
        // Level one holds one entry per nation, keeping its label and value.
        for (int i = 0; i < nationBeans.size(); i++) {
            listNation.add(new LocationBean(nationBeans.get(i).getLabel(), nationBeans.get(i).getValue()));
        }
        for (int i = 0; i < nationBeans.size(); i++) {//遍历nationBeans，将Province拆分
            List<LocationBean> listPro = new ArrayList<>();
            for (int j = 0; j < nationBeans.get(i).getChildren().size(); j++) {
                listPro.add(new LocationBean(nationBeans.get(i).getChildren().get(j).getLabel(), nationBeans.get(i).getChildren().get(j).getValue()));
            }
            // A nation with no provinces gets one blank entry so its province column is never
            // empty; confirming that entry sets the province name and code to empty strings.
            if (listPro.size() > 0) {

                listProvince.add(listPro);
            } else {
                listPro.add(new LocationBean("", ""));
                listProvince.add(listPro);
            }
        }
        for (int i = 0; i < nationBeans.size(); i++) {//遍历nationBeans，将city拆分
            List<List<LocationBean>> listCI = new ArrayList<>();
            // Every province gets a city list, which may be empty when the province has no cities.
            for (int j = 0; j < nationBeans.get(i).getChildren().size(); j++) {//遍历province中的每一个ProvinceBean
                List<LocationBean> listC2 = new ArrayList<>();
                for (int k = 0; k < nationBeans.get(i).getChildren().get(j).getChildren().size(); k++) {//遍历province中的每一个CityBean
                    listC2.add(new LocationBean(nationBeans.get(i).getChildren().get(j).getChildren().get(k).getLabel(), nationBeans.get(i).getChildren().get(j).getChildren().get(k).getValue()));

                }
                listCI.add(listC2);
            }
            // listCI is empty only when the nation has no provinces; that nation then gets
            // [[blank]], matching its single blank province so index 0 resolves in both lists.
            if (listCI.size() > 0) {
                listCity.add(listCI);
            } else {
                List<LocationBean> listC3 = new ArrayList<>();
                listC3.add(new LocationBean("", ""));
                listCI.add(listC3);
                listCity.add(listCI);
            }
        }
    }

    /**
     * Wires the top bar, the submit button, the picker and the name field; submit starts disabled
     * until choose() enables it.
     */
    private void initView() {
        viewBinding.submitTv.setEnabled(false);
        // Company and debug user ids come from the signed-in user held by HDLLinkPMUser.
        bean.setCompanyId(HDLLinkPMUser.getInstance().getUser().getCompanyId());
        bean.setDebugUserId(HDLLinkPMUser.getInstance().getUser().getUserId());
        bean.setProjectType("Home");
        bean.setProtocolType("ZIGBEE");

        viewBinding.topBarView.topTitleTv.setText(getResources().getString(R.string.home_project_add_title));
        viewBinding.topBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交创建
        viewBinding.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDebugProject();
            }
        });

        viewBinding.employeeNameTv.setText(HDLLinkPMUser.getInstance().getUser().getName());

        // The three positions are checked against list sizes before indexing, so a position past
        // the end leaves that level blank; for example, a province whose city list is empty sets
        // the city name and code to empty strings.
        pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listNation.size() > options1) {//国家
                    locationBean.setNationName(listNation.get(options1).getLabel());
                    locationBean.setNationCode(listNation.get(options1).getValue());
                    //解决省市空数据问题
                    if (listProvince.get(options1).size() > options2) {//省
                        locationBean.setProvinceName(listProvince.get(options1).get(options2).getLabel());
                        locationBean.setProvinceCode(listProvince.get(options1).get(options2).getValue());
                        if (listCity.get(options1).get(options2).size() > options3) {//市
                            locationBean.setCityName(listCity.get(options1).get(options2).get(options3).getLabel());
                            locationBean.setCityCode(listCity.get(options1).get(options2).get(options3).getValue());
                        } else {
                            locationBean.setCityName("");
                            locationBean.setCityCode("");
                        }
                    } else {
                        locationBean.setProvinceName("");
                        locationBean.setProvinceCode("");
                    }

                } else {
                    // When the nation index is out of range, every name and code is cleared.
                    locationBean.setNationName("");
                    locationBean.setNationCode("");
                    locationBean.setCityName("");
                    locationBean.setCityCode("");
                    locationBean.setProvinceName("");
                    locationBean.setProvinceCode("");

                }
                // Any confirmed pick counts as choosing a location, even one that left every field
                // blank; the area text is the three names joined with no separator, so a nation
                // without provinces shows only its name.
                isChooseLocation = true;
                choose();
                viewBinding.areaTv.setTextColor(ContextCompat.getColor(_mActivity, R.color.black_90));
                viewBinding. areaTv.setText(locationBean.getNationName() + locationBean.getProvinceName() + locationBean.getCityName());
            }
        })

                .setCancelColor(R.color.black_40)
                .setSubmitColor(R.color.text_blue)
                .setLineSpacingMultiplier(2.0f)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Left empty: scrolling the columns writes nothing, only a confirmed pick
                    // does.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        pvOptions.setTitleText(getResources().getString(R.string.home_project_choose_area));
        // The picker reads province and city lists by the same nation and province indices that
        // the confirm callback uses.
        pvOptions.setPicker(listNation, listProvince, listCity);//三级选择器

        viewBinding.areaLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                pvOptions.show();
            }
        });

        viewBinding.projectEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so typing or clearing the name toggles the submit button at
                // once.
                choose();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * The button is enabled here, and disabled again once the name is cleared. A name
     * of only whitespace does not count.
     */
    private void choose() {
        if (!"".equals(viewBinding.projectEt.getText().toString().trim()) && isChooseLocation) {
            // Enabled look is a blue background with white text; the else branch restores the
            // dimmed, disabled look.
            viewBinding.submitTv.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.oval_blue_4));
            viewBinding.submitTv.setEnabled(true);
            viewBinding.submitTv.setTextColor(ContextCompat.getColor(_mActivity, R.color.white));
        } else {
            viewBinding.submitTv.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.page_change_password_confirm_off_bj));
            viewBinding.submitTv.setEnabled(false);
            viewBinding.submitTv.setTextColor(ContextCompat.getColor(_mActivity, R.color.white_60));
        }
    }

    /**
     * Called only from the submit button, which choose() enables once a non-blank name is typed
     * and a location is picked; the address text is sent whatever it holds, empty included.
     */
    private void newDebugProject() {
            bean.setAddress(viewBinding.addressEt.getText().toString().toString());
            bean.setCommunityName(viewBinding.projectEt.getText().toString().toString());
            // These repeat the values set in initView, reading the signed-in user again at submit
            // time.
            bean.setCompanyId(HDLLinkPMUser.getInstance().getUser().getCompanyId());
            bean.setDebugUserId(HDLLinkPMUser.getInstance().getUser().getUserId());
            bean.setProjectType("Home");
            bean.setProtocolType("ZIGBEE");
            // The location is whatever the last confirmed pick wrote, including empty strings for
            // levels that had no entry.
            bean.setLocation(locationBean);

            HDLLinkPMProject.getInstance().addNewHouseProject(bean, new IDefaultCallBack() {
                @Override
                public void onSuccess() {
                    // On success the screen closes, a ProjectNotifyEvent goes out on the default
                    // EventBus for any subscribers, and then a success toast is shown.
                    finish();
                    EventBus.getDefault().post(new ProjectNotifyEvent());
                    ToastUtils.showToast(getResources().getString(R.string.project_create_success));
                }

                @Override
                public void onFailure(HDLException exception) {
                    // On failure the screen stays open with its input; the exception is logged as
                    // JSON and its message is shown as a toast.
                    LogUtils.d("newDebugProject==" + JSON.toJSONString(exception));
                    ToastUtils.showToast(exception.getMsg());

                }
            });

    }

}
