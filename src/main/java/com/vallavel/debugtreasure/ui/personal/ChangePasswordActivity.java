/*
 * Lets a signed-in user change their password using three fields: the current password, a new one
 * and a repeat of the new one. Each field comes from the same included layout with an eye icon,
 * whose selected state doubles as the show-plain-text flag that viewStyle flips. Text watchers on
 * all three fields restyle the confirm button whenever every field is non-empty after spaces are
 * stripped. Tapping it runs isEditTextPassword and, if that passes, sends the old and new values
 * through HDLLinkPMUser. On success the user is logged out; on failure the error text view shows a
 * message chosen by the error code.
 */
package com.vallavel.debugtreasure.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityCentreChangePasswordBinding;
import com.vallavel.debugtreasure.ui.login.HDLForgetPasswordActivity;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    private static final String TAG = "ChangePasswordActivity";
    EditText mOldPasswordEditText;
    EditText mNewPasswordEditText;
    EditText mReconfirmPasswordEditText;

    /**
     * These three labels serve only as switch keys in LineStyle and are never displayed. Because
     * they are final with literal initializers, they are constants that can serve as case labels.
     */
    private final String Old_PASSWORD = "旧密码";
    private final String New_PASSWORD = "新密码";
    private final String CONFRIM_PASSWORD = "密码确认";

    /**
     * Assigned in getContentView; every other method reaches its views through it.
     */
    private ActivityCentreChangePasswordBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityCentreChangePasswordBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initTopBarView();
        initView();
        initEvent();
    }

    private void initTopBarView() {
        viewBinding.topBarView.topTitleTv.setText(getString(R.string.page_centre_text_change_password));
        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> finish());
    }

    private void initView() {
        // All three fields have the same view id inside separate included layouts, so each is
        // reached through its own include binding.
        mOldPasswordEditText = viewBinding.includeOldPassword.includePasswordEdittext;
        mOldPasswordEditText.setHint(R.string.page_change_password_text_input_old_password);
        mNewPasswordEditText = viewBinding.includeNewPassword.includePasswordEdittext;
        mNewPasswordEditText.setHint(R.string.page_change_password_text_input_new_password);
        mReconfirmPasswordEditText = viewBinding.includeReconfirmPassword.includePasswordEdittext;
        // The repeat field's underline starts hidden. LineStyle shows it again only when that
        // field is marked as in error.
        viewBinding.includeReconfirmPassword.includeLineView.setVisibility(View.GONE);
        mReconfirmPasswordEditText.setHint(R.string.page_change_password_text_input_confirm_password);
    }

    private void initEvent() {
        // Tapping an eye icon flips only its own field between dots and plain text.
        viewBinding.includeOldPassword.includeRightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewStyle(mOldPasswordEditText, viewBinding.includeOldPassword.includeRightImageview);
            }
        });
        // Every edit in any of the three fields re-checks all three, so the button's look follows
        // the latest state of the whole form.
        mOldPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                completeStyleView();
            }
        });
        mOldPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        viewBinding.includeNewPassword.includeRightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewStyle(mNewPasswordEditText, viewBinding.includeNewPassword.includeRightImageview);
            }
        });
        mNewPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                completeStyleView();
            }
        });
        mNewPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        viewBinding.includeReconfirmPassword.includeRightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewStyle(mReconfirmPasswordEditText, viewBinding.includeReconfirmPassword.includeRightImageview);
            }
        });
        mReconfirmPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                completeStyleView();
            }
        });
        mReconfirmPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // The button is never disabled, so validation happens here on each tap.
        viewBinding.pageChangePasswordTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditTextPassword()){
                    // Only the space-stripped old and new values are sent; the repeat is only
                    // compared inside isEditTextPassword.
                    String oldPassword = replaceAll(mOldPasswordEditText.getText().toString());
                    String newPassword = replaceAll(mNewPasswordEditText.getText().toString());
                    enablePasswordRequest(oldPassword,newPassword);
                }
            }
        });

        viewBinding.pageChangePasswordForgetTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(HDLForgetPasswordActivity.class);
            }
        });


    }

    /**
     * The request uses the current user's id from HDLLinkPMUser. This page does nothing on success
     * beyond calling logout with 0.
     */
    private void enablePasswordRequest(String originalPwd, String pwd) {
        HDLLinkPMUser.getInstance()
                .updateProgramPassword(HDLLinkPMUser.getInstance().getUser().getUserId(), originalPwd, pwd, new IDefaultCallBack() {
                    @Override
                    public void onSuccess() {
                        HDLLinkPMUser.getInstance().logout(0);
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        int errorCode = exception.getCode();
                        // Codes 1, 400, 20001 and 20008 show the server's own message. 20011 shows
                        // a local message and marks the old field. Any other code also shows the
                        // exception's own message.
                        switch (errorCode){
                            case 1:
                            case 400:
                            case 20001:
                            case 20008:
                                viewBinding.pageChangePasswordTextErrorTv.setText(exception.getMsg());
                                break;
                            case 20011://密码错误
                                //提示用户，当前密码输入错误
                                viewBinding.pageChangePasswordTextErrorTv.setText(R.string.page_change_password_text_input_old_password_error);
                                // Setting the icon to unselected first means the viewStyle call
                                // below always ends in plain text, so the user sees the wrong
                                // password they typed.
                                viewBinding.includeOldPassword.includeRightImageview.setSelected(false);
                                viewStyle(mOldPasswordEditText, viewBinding.includeOldPassword.includeRightImageview);
                                LineStyle(Old_PASSWORD, true);
                                break;
                            default:
                                viewBinding.pageChangePasswordTextErrorTv.setText(exception.getMsg());
                                break;
                        }

                    }
                });
    }

    /**
     * 密码是否可见
     *
     * @param editText  输入框
     * @param viewBox   切换图标
     */
    private void viewStyle(EditText editText,ImageView viewBox) {
        // The icon's selected state is the only record of visibility, and selected means plain
        // text. Each call flips it, so two calls restore the starting state. Callers that need a
        // known result set the state first, as the error paths do with setSelected(false).
        if (viewBox.isSelected()) {
            viewBox.setSelected(false);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance()); //“小黑点”
            viewBox.setBackground(AppCompatResources.getDrawable(_mActivity, R.drawable.ic_hide_password));
        } else {
            viewBox.setSelected(true);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //明文显示密码
            viewBox.setBackground(AppCompatResources.getDrawable(_mActivity, R.drawable.ic_display_password));
        }
    }

    /**
     * 下划线 是否选中类型
     * @param type 选中类型 旧密码/新密码/密码确认
     * @param selected 是否选中
     */
    private void LineStyle(String type,boolean selected){
        // Red marks an error and fill_line_color is the normal colour. A type matching none of the
        // three labels changes nothing. Only the repeat line also changes visibility, because
        // initView hid it.
        switch (type) {
            //旧密码
            case Old_PASSWORD:
                if (selected) {
                    viewBinding.includeOldPassword.includeLineView.setBackgroundColor(getResources().getColor(R.color.main_red_color));
                } else {
                    viewBinding.includeOldPassword.includeLineView.setBackgroundColor(getResources().getColor(R.color.fill_line_color));
                }
                break;
            //新密码
            case New_PASSWORD:
                if (selected) {
                    viewBinding.includeNewPassword.includeLineView.setBackgroundColor(getResources().getColor(R.color.main_red_color));
                } else {
                    viewBinding.includeNewPassword.includeLineView.setBackgroundColor(getResources().getColor(R.color.fill_line_color));
                }
                break;
            //确认新密码
            case CONFRIM_PASSWORD:
                if (selected) {
                    viewBinding.includeReconfirmPassword.includeLineView.setVisibility(View.VISIBLE);
                    viewBinding.includeReconfirmPassword.includeLineView.setBackgroundColor(getResources().getColor(R.color.main_red_color));
                } else {
                    viewBinding.includeReconfirmPassword.includeLineView.setVisibility(View.GONE);
                    viewBinding.includeReconfirmPassword.includeLineView.setBackgroundColor(getResources().getColor(R.color.fill_line_color));
                }
                break;
        }
    }

    /**
     * 确认修改是否亮起
     */
    private void completeStyleView(){
        // Changes only the button's colour and background. The button still takes taps when dim,
        // and isEditTextPassword then rejects the missing value. Example: old ' ', new 'abc',
        // repeat 'abc' stays dim, because the old value is empty once its space is removed.
        String password = replaceAll(mOldPasswordEditText.getText().toString());
        String password2 = replaceAll(mNewPasswordEditText.getText().toString());
        String password3 = replaceAll(mReconfirmPasswordEditText.getText().toString());
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(password2) && !TextUtils.isEmpty(password3)){
            viewBinding.pageChangePasswordTextTv.setTextColor(getResources().getColor(R.color.white));
            viewBinding.pageChangePasswordTextTv.setBackground(AppCompatResources.getDrawable(_mActivity,R.drawable.page_change_password_confirm_on_bj));
        }else {
            viewBinding.pageChangePasswordTextTv.setTextColor(getResources().getColor(R.color.white_50));
            viewBinding.pageChangePasswordTextTv.setBackground(AppCompatResources.getDrawable(_mActivity,R.drawable.page_change_password_confirm_off_bj));
        }
    }
    private  boolean isEditTextPassword(){
        // Checks run in a fixed order and the first failure returns false. The order is: old, new
        // and repeat empty; then the length of old, new and repeat; then new against repeat. Each
        // failure unselects its field's icon and calls viewStyle, so the field shows in plain
        // text. It also turns that field's underline red and writes one message.
        String password1 = replaceAll(mOldPasswordEditText.getText().toString());//旧密码
        String password2 = replaceAll(mNewPasswordEditText.getText().toString());//新密码
        String password3 = replaceAll(mReconfirmPasswordEditText.getText().toString());//密码确认

        //判断输入框是否存在内容

        if (TextUtils.isEmpty(password1)){
            viewBinding.includeOldPassword.includeRightImageview.setSelected(false);
            viewStyle(mOldPasswordEditText, viewBinding.includeOldPassword.includeRightImageview);
            // Any empty field gets the same message; only the field that is marked differs.
            LineStyle(Old_PASSWORD, true);
            viewBinding.pageChangePasswordTextErrorTv.setText(R.string.page_change_password_text_error);
            return false;
        }
        if (TextUtils.isEmpty(password2)){
            viewBinding.includeNewPassword.includeRightImageview.setSelected(false);
            viewStyle(mNewPasswordEditText, viewBinding.includeNewPassword.includeRightImageview);
            LineStyle(New_PASSWORD, true);
            viewBinding.pageChangePasswordTextErrorTv.setText(R.string.page_change_password_text_error);
            return false;
        }
        if (TextUtils.isEmpty(password3)){
            viewBinding.includeReconfirmPassword.includeRightImageview.setSelected(false);
            viewStyle(mReconfirmPasswordEditText, viewBinding.includeReconfirmPassword.includeRightImageview);
            LineStyle(CONFRIM_PASSWORD, true);
            viewBinding.pageChangePasswordTextErrorTv.setText(R.string.page_change_password_text_error);
            return false;
        }

        // Built before the length checks but shown only when a value is under 6 characters. It
        // greys characters 12 up to, but not including, 21 of the resource text.
        String string = getResources().getString(R.string.page_centre_text_change_password_insecure);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        //改变文字颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_grey))
                , 12, 21
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//第二个参数起始位置，第三个参数最后位置

        //判断密码长度
        if (password1.length()<6 || password1.length()>16){
            // Allowed length is 6 to 16 inclusive, counted after spaces are removed. For example,
            // '12 3456' becomes '123456', length 6, and passes. A 17-character value gets the
            // least16 message instead of the greyed one.
            viewBinding.includeOldPassword.includeRightImageview.setSelected(false);
            viewStyle(mOldPasswordEditText, viewBinding.includeOldPassword.includeRightImageview);
            LineStyle(Old_PASSWORD, true);
            if (password1.length()<6) {
                viewBinding.pageChangePasswordTextErrorTv.setText(spannableString);
            }else {
                viewBinding.pageChangePasswordTextErrorTv.setText(R.string.page_centre_text_change_password_least16);
            }
            return false;
        }
        if (password2.length()<6 || password2.length()>16){
            viewBinding.includeNewPassword.includeRightImageview.setSelected(false);
            viewStyle(mNewPasswordEditText, viewBinding.includeNewPassword.includeRightImageview);
            LineStyle(New_PASSWORD, true);
            if (password2.length()<6) {
                viewBinding.pageChangePasswordTextErrorTv.setText(spannableString);
            }else {
                viewBinding.pageChangePasswordTextErrorTv.setText(R.string.page_centre_text_change_password_least16);
            }
            return false;
        }
        if (password3.length()<6 || password3.length()>16){
            viewBinding.includeReconfirmPassword.includeRightImageview.setSelected(false);
            viewStyle(mReconfirmPasswordEditText, viewBinding.includeReconfirmPassword.includeRightImageview);
            LineStyle(CONFRIM_PASSWORD, true);
            if (password3.length()<6) {
                viewBinding.pageChangePasswordTextErrorTv.setText(spannableString);
            }else {
                viewBinding.pageChangePasswordTextErrorTv.setText(R.string.page_centre_text_change_password_least16);
            }
            return false;
        }

        //判断新密码和确认密码是否相同
        if (!password2.equals(password3)){
            // Both the new and repeat fields are marked, since either may hold the typo. Example:
            // new 'abcdefg' and repeat 'abcdefh' both pass the length check at 7 and fail here.
            viewBinding.includeNewPassword.includeRightImageview.setSelected(false);
            viewStyle(mNewPasswordEditText, viewBinding.includeNewPassword.includeRightImageview);
            LineStyle(New_PASSWORD, true);

            viewBinding.includeReconfirmPassword.includeRightImageview.setSelected(false);
            viewStyle(mReconfirmPasswordEditText, viewBinding.includeReconfirmPassword.includeRightImageview);
            LineStyle(CONFRIM_PASSWORD, true);
            viewBinding.pageChangePasswordTextErrorTv.setText(R.string.page_change_password_text_input_confirm_password_error);
            return false;
        }

        return true;
    }

    //去除空格
    private String replaceAll(String account){
        // Only the plain space character is removed, not tabs or other whitespace. Null or empty
        // input is returned as is.
        if (TextUtils.isEmpty(account)) return account;
        return account.replaceAll(" ", "");
    }
}
