/*
 * Step three collects the Wi-Fi name and password the device should join and hands them to
 * ActivityBindMillimeterFrom as the extras "ssid" and "password". The SSID can be typed or picked
 * from WifiListDialog, which lists nearby networks. Edits to either field and a pick from the
 * dialog all lead to checkClickNext, which keeps the next button enabled only while both fields
 * are non-empty. A separate toggle switches the password field between clear and masked text.
 */
package com.vallavel.debugtreasure.ui.device.millimeter;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityMillimeterDirection3FromBinding;
import com.vallavel.debugtreasure.ui.device.millimeter.dialog.WifiListDialog;

/**
 * 第3页面: 输入Wi-Fi的名称和所需密码前往配网
 */
public class ActivityMillimeterDirection3From extends BaseActivity {
    private ActivityMillimeterDirection3FromBinding viewBinding;
    /**
     * True means the password is shown in clear; it starts false.
     */
    private boolean isPasswordHide = false;

    @Override
    public Object getContentView() {
        viewBinding = ActivityMillimeterDirection3FromBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initTopBarView();
        initView();
        initEvent();
    }

    private void initEvent() {
        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> {
            finish();
        });

        viewBinding.millimeterDownClickTv.setOnClickListener(v -> {
            // A new dialog is built on each tap. show() runs the dialog's onCreate the first time,
            // and that wires its buttons to read the listener fields at click time, so setting the
            // listeners after show still takes effect. The null label strings leave the layout's
            // own button texts in place.
            WifiListDialog wifiListDialog = new WifiListDialog(_mActivity);
            wifiListDialog.show();
            // A pick writes the SSID into the field, re-checks the next button and closes the
            // list.
            wifiListDialog.setItemOnclickListener(myWifiInfo -> {
                EditText editText = viewBinding.millimeterWifiSsidEt;
                editText.setText(myWifiInfo.getSSID());
                checkClickNext();
                wifiListDialog.dismiss();
            });
            // Opens the system Wi-Fi settings; the dialog is not dismissed, so it is still there
            // on return.
            wifiListDialog.setYesOnclickListener(null, () -> {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            });
            wifiListDialog.setNoOnclickListener(null,wifiListDialog::dismiss);

        });

        viewBinding.millimeterWifiSsidEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkClickNext();
            }
        });

        viewBinding.millimeterWifiPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkClickNext();
            }
        });

        viewBinding.millimeterPwdClickTv.setOnClickListener(v -> {
            // The assignment flips the flag and the if tests the new value: the first tap makes it
            // true and reveals the text, the second makes it false and masks it again.
            if(isPasswordHide = !isPasswordHide){
                viewBinding.millimeterWifiPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                viewBinding.millimeterWifiPwdIv.setBackground(AppCompatResources.getDrawable(_mActivity,R.drawable.ic_display_password));
            }else{
                viewBinding.millimeterWifiPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                viewBinding.millimeterWifiPwdIv.setBackground(AppCompatResources.getDrawable(_mActivity,R.drawable.ic_hide_password));
            }
        });

        viewBinding.nextBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Both values are read at tap time, so the text sent is whatever the fields hold when
            // next is pressed.
            intent.putExtra("ssid", viewBinding.millimeterWifiSsidEt.getText().toString());
            intent.putExtra("password", viewBinding.millimeterWifiPwdEt.getText().toString());
            intent.setClass(ActivityMillimeterDirection3From.this, ActivityBindMillimeterFrom.class);
            startActivity(intent);
        });
    }

    /**
     * Enabled means both fields are non-empty. A space counts as content, since TextUtils.isEmpty
     * only checks for null or zero length. Example: SSID "home" with password "" leaves the button
     * disabled.
     */
    private void checkClickNext() {
        boolean isCanNext = !TextUtils.isEmpty(viewBinding.millimeterWifiSsidEt.getText().toString()) &&
                !TextUtils.isEmpty(viewBinding.millimeterWifiPwdEt.getText().toString());
        if (isCanNext){
            // Returns early when the button already has the wanted state, so the background is set
            // only when the state changes.
            if (viewBinding.nextBtn.isEnabled()){
                return;
            }
            viewBinding.nextBtn.setEnabled(true);
            viewBinding.nextBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_login_pressed,null));
        }else{
            if (!viewBinding.nextBtn.isEnabled()){
                return;
            }
            viewBinding.nextBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_login_unpressed,null));
            viewBinding.nextBtn.setEnabled(false);
        }
    }

    private void initView() {

    }

    private void initTopBarView() {

    }
}
