/*
 * Collects the home Wi-Fi name and password the gateway should join, and sends them through the
 * AddWirelessGatewayTcpClient singleton that AddWirelessGatewayActivity connected. The SSID can be
 * typed or picked from WifiListDialog. Two text watchers keep inputComplet true only while both
 * fields are non-empty, and switch the Next button's background to match. Next does nothing until
 * then; after that it sends the pair, opens AddWirelessGatewayResultActivity and finishes.
 */
package com.vallavel.debugtreasure.ui.project.gateway;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityAddWirelessGatewayWifiChooseBinding;
import com.vallavel.debugtreasure.ui.project.gateway.dialog.WifiListDialog;
import com.vallavel.debugtreasure.ui.project.gateway.tcpClient.AddWirelessGatewayTcpClient;
import com.vallavel.debugtreasure.utils.CommonUtils;

public class AddWirelessGatewayWifiChooseActivity extends BaseActivity {

    private static final String TAG = "AddWirelessGatewayWifiChooseActivity";
    private ActivityAddWirelessGatewayWifiChooseBinding viewBinding;
    /**
     * Stops repeated taps from stacking dialogs. It is cleared only in the dialog's pick callback.
     */
    private boolean mShowDialog = false;
    /**
     * Toggled by the eye icon; the listener below sets a different input type for each state.
     */
    private boolean passwordVisible = false;
    /**
     * True only while both the SSID field and the password field hold at least one character;
     * whitespace counts.
     */
    private boolean inputComplet = false;

    @Override
    public Object getContentView() {
        viewBinding = ActivityAddWirelessGatewayWifiChooseBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        viewBinding.topBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.wifiSsidClickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开wifi选择界面,重复点击，直接返回
                if(mShowDialog){
                    return;
                }
                mShowDialog = true;
                WifiListDialog wifiListDialog = new WifiListDialog(AddWirelessGatewayWifiChooseActivity.this._mActivity);
                wifiListDialog.show();

                // The listener is attached after show(). Picking an entry writes its SSID into the
                // field, which also runs the SSID watcher and can turn Next on.
                wifiListDialog.initView(new WifiListDialog.Listener() {
                    @Override
                    public void Click(CommonUtils.MyWifiInfo WifiInfo) {
                        mShowDialog = false;
                        viewBinding.wifiSsidEt.setText(WifiInfo.getSSID());
                    }
                });

            }
        });

        //判断必填的字段是否已经完成输入，对应的输入框不为空，则表示输入完成，否则未完成

        viewBinding.wifiSsidEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher checks its own new text and the other field, so editing either one
                // recomputes the state. For example, SSID "Home" with an empty password leaves
                // Next off.
                if (s.length() > 0 && viewBinding.passwordEt.getText().length() > 0) {
                    inputComplet = true;
                    viewBinding.nextTv.setBackground(getDrawable(R.drawable.page_change_password_confirm_on_bj));
                } else {
                    inputComplet = false;
                    viewBinding.nextTv.setBackground(getDrawable(R.drawable.page_change_password_confirm_off_bj));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //显示隐藏带配置的家居wifi的密码
        viewBinding.includeRightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.passwordEt.setFocusable(true);
                // Starting from false, the first tap masks the text (TYPE_TEXT_VARIATION_PASSWORD)
                // and sets the flag true. The next tap shows it as visible-password text and sets
                // the flag false, and the icon switches each time.
                if (passwordVisible) {
                    passwordVisible = false;
                    viewBinding.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    viewBinding.includeRightImageview.setBackground(getDrawable(R.drawable.ic_password_visible));
                } else {
                    passwordVisible = true;
                    viewBinding.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    viewBinding.includeRightImageview.setBackground(getDrawable(R.drawable.ic_password_invisible));
                }
            }
        });
        viewBinding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && viewBinding.wifiSsidEt.getText().length() > 0) {
                    inputComplet = true;
                    viewBinding.nextTv.setBackground(getDrawable(R.drawable.page_change_password_confirm_on_bj));
                } else {
                    inputComplet = false;
                    viewBinding.nextTv.setBackground(getDrawable(R.drawable.page_change_password_confirm_off_bj));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is only restyled, never disabled, so this check is what blocks taps
                // before both fields are filled.
                if (!inputComplet) {
                    return;
                }
                //直接保存配置wifi
                String apName = viewBinding.wifiSsidEt.getText().toString();
                String pass = viewBinding.passwordEt.getText().toString();
                // The values are sent as typed, without trimming, and the result screen opens
                // straight after the call.
                AddWirelessGatewayTcpClient.getInstance().sendApHomeWifiPassword(apName,pass);
                startActivity(AddWirelessGatewayResultActivity.class);
                finish();
            }
        });
    }
}
