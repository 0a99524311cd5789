/*
 * Drives the sign-in screen, where the user picks phone or email mode, types an account and
 * password, and must tick the agreement box before anything is sent. On the login button, the
 * account is matched against a phone or email pattern. regionByAccount then checks the agreement
 * flag, initialises third-party SDKs and calls initPermission. initPermission asks the SDK for the
 * account's region, stores the region URL and only then calls login. Text watchers keep the
 * account, the saved text for each mode and the password in step, and they restyle the login
 * button and error tips. A reset-password event refills both fields on the main thread.
 */
package com.vallavel.debugtreasure.ui.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.config.HDLConfig;
import com.vallavel.debugtreasure.databinding.ActivityHdlLoginBinding;
import com.vallavel.debugtreasure.ui.HDLHomeActivity;
import com.vallavel.debugtreasure.ui.MyClickableSpan;
import com.vallavel.debugtreasure.ui.login.event.ResetPasswordSucceededEvent;
import com.vallavel.debugtreasure.utils.LocalManageUtil;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.SoftKeyBoardListenerUtils;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.bean.HDLLoginBean;
import com.vallavel.linkpm.sdk.user.bean.HDLUserRegionBean;
import com.vallavel.linkpm.sdk.user.callback.ILoginCallBack;
import com.vallavel.linkpm.sdk.user.callback.IRegionByAccountCallBack;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HDLLoginActivity extends BaseActivity {

    private static final String TAG = "HDLLoginActivity";
    /**
     * Gates the login flow: regionByAccount only proceeds when this is true, and it flips on each
     * tap of the agreement row, including the tap simulated by the dialog's agree button.
     */
    private boolean checkAgreeMent = false; //同意用户协议
    /**
     * Selects which pattern the login button applies, which input type and hint the account field
     * shows, and which of phoneString or emailString the account watcher writes to.
     */
    private boolean isPhoneLogin = true;
    /**
     * phoneString and emailString keep each mode's typed account, so switching tabs restores it;
     * the account watcher updates whichever one matches isPhoneLogin.
     */
    private String phoneString = "";
    private String emailString = "";
    private boolean passwordVisible = false;
    /**
     * Trimmed current account text, refreshed by the account watcher; the password watcher reads
     * it to decide whether the login button looks enabled.
     */
    private String account = "";
    private String passwordString = "";
    /**
     * Holds a copy of contentBaseView's constraints taken in onBindView; the keyboard callbacks
     * edit only the welcome tip's top margin and reapply the copy, so the clone must exist before
     * the first keyboard callback.
     */
    ConstraintSet cs = new ConstraintSet();
    private AlertDialog mAlertDialog;

    private ActivityHdlLoginBinding viewBinding;

    @Override
    public Object getContentView() {
        // Phone-mode styling is preset here as well as in the phone tab listener, so the first
        // frame already shows phone mode before any click.
        viewBinding = ActivityHdlLoginBinding.inflate(getLayoutInflater());
        //默认是手机号登录
        isPhoneLogin = true;
        viewBinding.phoneLoginLy.line.setVisibility(View.VISIBLE);
        viewBinding.phoneLoginLy.button.setTextSize(20);
        viewBinding.phoneLoginLy.button.setTextColor(getResources().getColor(R.color.text_color_main));
        viewBinding.phoneLoginLy.button.setTypeface(Typeface.DEFAULT_BOLD);
        viewBinding.phoneLoginLy.button.setText(getResources().getString(R.string.global_phone_number));
        viewBinding.emailLoginLy.line.setVisibility(View.INVISIBLE);
        viewBinding.emailLoginLy.button.setTextSize(16);
        viewBinding.emailLoginLy.button.setTextColor(getResources().getColor(R.color.text_color_aux));
        viewBinding.emailLoginLy.button.setTypeface(Typeface.DEFAULT);
        viewBinding.emailLoginLy.button.setText(getResources().getString(R.string.global_email));
        // Phone mode uses the datetime input class; the email tab switches to plain text and the
        // phone tab restores this.
        viewBinding.accountRl.textView.setInputType(InputType.TYPE_CLASS_DATETIME);
        viewBinding.accountRl.textView.setHint(getString(R.string.login_input_phone_tip));
        viewBinding.accountRl.clearAccountButton.setVisibility(View.INVISIBLE);
        viewBinding.accountRl.errorTipTextView.setVisibility(View.INVISIBLE);
        viewBinding.passwordView.textView.setHint(getString(R.string.login_input_password_tip));
        viewBinding.passwordView.errorTipTextView.setVisibility(View.INVISIBLE);

        Locale locale = LocalManageUtil.getSystemLocale(this);
        String hasTag = getString(R.string.login_read_agreement);
        int termsStart;
        int termsEnd;
        int privacyStart;
        int privacyEnd;
        // The span offsets are fixed character indices, so in Chinese they line up only with a
        // login_read_agreement string laid out as 7–13 and 14–21 expect; editing that resource
        // means recomputing them.
        if (locale.getLanguage().equals("zh")) {
            // 处理中文环境
            termsStart = 7;
            termsEnd = 13;
            privacyStart = 14;
            privacyEnd = 21;
        } else {
            // Outside Chinese, the resource is replaced by this literal. Counting from zero, index
            // 22 is the opening quote after "agree ", and 45 to 61 (end exclusive) cover the
            // quoted "Privacy policy" through the last character of this 61-character string.
            hasTag = "I have read and agree \"Terms of Service\" and \"Privacy policy\"";
            termsStart = 22;
            termsEnd = 41;
            privacyStart = 45;
            privacyEnd = 61;
        }
        SpannableString spannableString = new SpannableString(hasTag);
        // 设置点击事件
        spannableString.setSpan(new MyClickableSpan(this,
                        Color.parseColor("#E6000000"), false) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        Intent intent = new Intent(HDLLoginActivity.this, ServiceAgreementActivity.class);
                        intent.putExtra("extra_type", "serviceAgreement");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.bgColor = getResources().getColor(R.color.transparent);
                        super.updateDrawState(ds);
                    }
                }
                , termsStart
                , termsEnd
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickableSpan(this,
                        Color.parseColor("#E6000000"), false) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        Intent intent = new Intent(HDLLoginActivity.this, ServiceAgreementActivity.class);
                        intent.putExtra("extra_type", "privacyPolicy");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.bgColor = getResources().getColor(R.color.transparent);
                        super.updateDrawState(ds);
                    }
                }
                , privacyStart
                , privacyEnd
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 开始点击有效果就行，颜色可以在xml中修改默认的
        viewBinding.agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        // 去除点击后卡的默认的黄色背景
        viewBinding.agreementTv.setHintTextColor(getResources().getColor(R.color.transparent));
        // 将可点击的部分加入
        viewBinding.agreementTv.setText(spannableString);

        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // On API 21 and above, only the navigation bar is made translucent and the status bar is
        // painted transparent; on 19–20 both bars get the translucent flags; below 19 the window
        // is left as is.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
            }
        }
        // Runs only when the launching intent carries the boolean extra isJpush set to true.
        if (getIntent().getBooleanExtra("isJpush", false)) {
            showJpushLogout();
        }

        // Cloned before the keyboard listener is registered, so later applyTo calls carry the full
        // current layout and change only the connection set in the callbacks.
        cs.clone(viewBinding.contentBaseView);

        viewBinding.accountRl.textView.setInputType(InputType.TYPE_CLASS_DATETIME);
        // Phone tab: account is set before setText, and setText then fires the account watcher,
        // which recomputes account from the field and writes it back to phoneString. Unlike the
        // email tab, this keeps the password.
        viewBinding.phoneLoginLy.button.setOnClickListener(v -> {
            isPhoneLogin = true;
            account = phoneString;
            viewBinding.accountRl.textView.setText(phoneString);
            viewBinding.accountRl.textView.setInputType(InputType.TYPE_CLASS_DATETIME);
            viewBinding.accountRl.textView.setHint(getString(R.string.login_input_phone_tip));
            viewBinding.phoneLoginLy.line.setVisibility(View.VISIBLE);
            viewBinding.phoneLoginLy.button.setTextSize(20);
            viewBinding.phoneLoginLy.button.setTextColor(getResources().getColor(R.color.text_color_main));
            viewBinding.phoneLoginLy.button.setTypeface(Typeface.DEFAULT_BOLD);
            viewBinding.emailLoginLy.line.setVisibility(View.INVISIBLE);
            viewBinding.emailLoginLy.button.setTextSize(16);
            viewBinding.emailLoginLy.button.setTextColor(getResources().getColor(R.color.text_color_aux));
            viewBinding.emailLoginLy.button.setTypeface(Typeface.DEFAULT);
            // Puts the cursor at the end of the restored text; account.length() matches the field
            // because the restored value was stored trimmed.
            viewBinding.accountRl.textView.setSelection(account.length());
        });
        // Email tab: clears the password first, then restores emailString with plain-text input
        // and moves the large bold style and underline to the email button.
        viewBinding.emailLoginLy.button.setOnClickListener(v -> {
            //切换输入邮箱,清空密码输入
            viewBinding.passwordView.textView.setText("");
            isPhoneLogin = false;
            account = emailString;
            viewBinding.accountRl.textView.setText(emailString);
            viewBinding.accountRl.textView.setInputType(InputType.TYPE_CLASS_TEXT);
            viewBinding.emailLoginLy.line.setVisibility(View.VISIBLE);
            viewBinding.emailLoginLy.button.setTextSize(20);
            viewBinding.emailLoginLy.button.setTextColor(getResources().getColor(R.color.text_color_main));
            viewBinding.emailLoginLy.button.setTypeface(Typeface.DEFAULT_BOLD);
            viewBinding.accountRl.textView.setHint(getResources().getString(R.string.login_input_email_tip));
            viewBinding.phoneLoginLy.line.setVisibility(View.INVISIBLE);
            viewBinding.phoneLoginLy.button.setTextSize(16);
            viewBinding.phoneLoginLy.button.setTextColor(getResources().getColor(R.color.text_color_aux));
            viewBinding.phoneLoginLy.button.setTypeface(Typeface.DEFAULT);
            viewBinding.accountRl.textView.setSelection(account.length());
        });

        // Tapping the account row's container empties a non-blank field and also forgets the saved
        // string for the current mode, so switching tabs back will not bring it back.
        viewBinding.accountRl.cl.setOnClickListener(v -> {
            viewBinding.accountRl.textView.setFocusable(true);
            if (viewBinding.accountRl.textView.getText().toString().trim().length() > 0) {
                viewBinding.accountRl.textView.setText("");
                if (isPhoneLogin) {
                    phoneString = "";
                } else {
                    emailString = "";
                }
            }
        });
        //软键盘弹出时上移内容并隐藏协议栏
        SoftKeyBoardListenerUtils.setListener(this, new SoftKeyBoardListenerUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The welcome tip sits 40dp from the top while the keyboard is up and 74dp when it
                // is hidden; this one connection and the agreement row's visibility are all that
                // differ between the two callbacks.
                cs.connect(R.id.welcomeTip_tv, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dip2px(40));
                cs.applyTo(viewBinding.contentBaseView);
                viewBinding.agreementLl.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                cs.connect(R.id.welcomeTip_tv, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dip2px(74));
                cs.applyTo(viewBinding.contentBaseView);                viewBinding.agreementLl.setVisibility(View.VISIBLE);
            }
        });
        // Each tap flips passwordVisible. A new value of true selects the password variation and
        // the invisible icon, and false selects the visible-password variation and the visible
        // icon.
        viewBinding.passwordView.cl.setOnClickListener(v -> {
            viewBinding.passwordView.textView.setFocusable(true);
            //密码显示或者不显示
            if (passwordVisible) {
                passwordVisible = false;
                viewBinding.passwordView.textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                viewBinding.passwordView.visiblePasswordButton.setBackground(getDrawable(R.drawable.ic_password_visible));
            } else {
                passwordVisible = true;
                viewBinding.passwordView.textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                viewBinding.passwordView.visiblePasswordButton.setBackground(getDrawable(R.drawable.ic_password_invisible));
            }
        });
        viewBinding.loginBtn
                .setOnClickListener(v -> {
                    // Reads the field directly, trimmed, rather than the account field; a blank
                    // account makes the tap do nothing, with no error shown.
                    String account = viewBinding.accountRl.textView.getText().toString().trim();
                    if (account.length() > 0) {
                        // Clears the password error left by an earlier failed login before
                        // validating.
                        viewBinding.passwordView.errorTipTextView.setVisibility(View.INVISIBLE);
                        viewBinding.passwordView.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                        if (isPhoneLogin) {
                            //手机号登录
                            Pattern pattern = Pattern.compile("^[1]+\\d{10}");
                            Matcher matcher = pattern.matcher(account);
                            if (!matcher.find()) {
                                //不是手机号
                                viewBinding.accountRl.errorTipTextView.setVisibility(View.VISIBLE);
                                viewBinding.accountRl.errorTipTextView.setText(getResources().getString(R.string.login_error_account_non_existent));
                                viewBinding.accountRl.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                                return;
                            } else {
                                viewBinding.accountRl.errorTipTextView.setVisibility(View.INVISIBLE);
                                viewBinding.accountRl.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                            }
                        } else {
                            //邮箱登录
                            Pattern pattern = Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$");
                            Matcher matcher = pattern.matcher(account);
                            if (!matcher.find()) {
                                //不是邮箱号
                                viewBinding.accountRl.errorTipTextView.setVisibility(View.VISIBLE);
                                viewBinding.accountRl.errorTipTextView.setText(getResources().getString(R.string.login_error_email));
                                viewBinding.accountRl.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                                return;
                            } else {
                                viewBinding.accountRl.errorTipTextView.setVisibility(View.INVISIBLE);
                                viewBinding.accountRl.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                            }
                        }
                        // Reached only when the pattern for the current mode matched; the
                        // agreement check comes next, inside regionByAccount.
                        regionByAccount();
                    }
                });
        //忘记密码
        viewBinding.forgetPasswordButton.setOnClickListener(v -> {
            startActivity(HDLForgetPasswordActivity.class);
        });
        // Toggles the agreement flag and its checkbox icon; showDialog's agree button reuses this
        // handler through callOnClick.
        viewBinding.agreementLl.setOnClickListener(v -> {
            if (checkAgreeMent) {
                checkAgreeMent = false;
                viewBinding.agreementIv.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_uncheck));
            } else {
                checkAgreeMent = true;
                viewBinding.agreementIv.setBackground(getResources().getDrawable(R.drawable.ic_checkbox_check));
            }
        });

        viewBinding.accountRl.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s and trims it, so account and the saved
                // string for the current mode carry no leading or trailing spaces.
                account = viewBinding.accountRl.textView.getText().toString().trim();
                viewBinding.accountRl.errorTipTextView.setVisibility(View.INVISIBLE);
                viewBinding.accountRl.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                if (isPhoneLogin) {
                    phoneString = account;
                } else {
                    emailString = account;
                }
                // The clear button appears on the first character and hides at zero. From two
                // characters on, only the login button's look may change, and only towards the
                // pressed drawable, when the password has six or more characters.
                if (account.length() == 0) {
                    viewBinding.accountRl.clearAccountButton.setVisibility(View.INVISIBLE);
                } else if (account.length() == 1) {
                    viewBinding.accountRl.clearAccountButton.setVisibility(View.VISIBLE);
                } else if (passwordString.length() > 5) {
                    viewBinding.loginBtn.setBackground(getDrawable(R.drawable.btn_login_pressed));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        viewBinding.passwordView.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordString = viewBinding.passwordView.textView.getText().toString().trim();
                viewBinding.passwordView.errorTipTextView.setVisibility(View.INVISIBLE);
                // Typing a password also resets the account underline colour left by a failed
                // lookup.
                viewBinding.accountRl.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                viewBinding.passwordView.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                // The enabled look needs at least six trimmed password characters and a non-empty
                // account, so "abc123" with any account qualifies. Nothing here disables the
                // button, and the login listener checks only the account.
                if (passwordString.length() > 5 && account.length() > 0) {
                    viewBinding.loginBtn.setBackground(getDrawable(R.drawable.btn_login_pressed));
                    viewBinding.loginBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    viewBinding.loginBtn.setBackground(getDrawable(R.drawable.btn_login_normal));
                    viewBinding.loginBtn.setTextColor(getResources().getColor(R.color.white_60));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initTestLogin();
    }

    /**
     * Shows a non-cancelable notice with an empty cancel label; both click handlers do nothing
     * here.
     */
    private void showJpushLogout() {
        new DialogBuilder(_mActivity)
                .title(R.string.jpush_title)
                .message(R.string.jpush_conetent)
                .confirmText(R.string.jpush_confirm)
                .cancelText("")
                .setCancelable(false)
                .setDialogClickListener(new DialogBuilder.OnDialogClickListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {

                    }
                })
                .build()
                .show();
    }

    /**
     * Gate before any network call. With the agreement ticked, it initialises third-party SDKs on
     * the application and starts the region lookup. Otherwise it only logs and shows the policy
     * dialog, and the user must tap login again after agreeing.
     */
    void regionByAccount() {
        if (checkAgreeMent) {
            ((HDLApp) getApplication()).initThirdSDK();
            initPermission();
        } else {
            LogUtils.i(TAG, "没有同意用户协议");
            showDialog();
        }
    }

    /**
     * Second network step, called from initPermission's success path. On success it opens home,
     * hides the loading shown by initPermission and finishes this screen so back does not return
     * here.
     */
    void login(String account, String passwordString) {
        HDLLinkPMUser.getInstance().loginByPassword(account, passwordString, new ILoginCallBack() {
            @Override
            public void onSuccess(HDLLoginBean callBack) {
                LogUtils.i(TAG, "登录成功");
                startActivity(HDLHomeActivity.class);
                hideLoading();
                finish();
            }

            @Override
            public void onFailure(HDLException exception) {
                LogUtils.e(TAG, "登录失败：" + exception.getMsg());
                // Code 9 maps to the localized wrong-password text; any other failure shows the
                // SDK's own message under the password field.
                if (exception.getCode() == 9) {
                    //密码错误
                    viewBinding.passwordView.errorTipTextView.setText(getString(R.string.password_error));
                } else {
                    viewBinding.passwordView.errorTipTextView.setText(exception.getMsg());
                }
                viewBinding.passwordView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                viewBinding.passwordView.errorTipTextView.setVisibility(View.VISIBLE);
                hideLoading();
            }
        });
    }

    /**
     * Agree ticks the agreement checkbox through the row's click handler and closes the dialog,
     * but it does not resume the login; disagree only closes it. The buttons are read after
     * initView, the order this code uses.
     */
    private void showDialog() {
        // 创建 PolicyAgreementDialog 对象
        PolicyAgreementDailog dialog = new PolicyAgreementDailog(this);
        dialog.show();
        //初始化Dialog视图
        dialog.initView();
        dialog.disagreeBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.agreeBtn.setOnClickListener(v -> {
            viewBinding.agreementLl.callOnClick();
            dialog.dismiss();
        });
    }

    /**
     * 接收重置成功之后的事件的通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(ResetPasswordSucceededEvent event) {
        // Setting the account text fires the account watcher, which stores the text under
        // phoneString or emailString by the current mode, not by the account's form. Setting the
        // password fires the password watcher and updates the button's look.
        LogUtils.i("收到通知：" + event.getAccount());
        viewBinding.accountRl.textView.setText(event.getAccount());
        viewBinding.passwordView.textView.setText(event.getPassword());
    }

    /**
     * 测试用
     */
    void initTestLogin() {
        // Only in debug builds: presets the email mode's saved account, which appears once the
        // email tab is tapped, and makes a tap on the welcome text fill both fields with sample
        // values.
        if (HDLConfig.isDebug()) {
            emailString = "tester@mail.example";
            viewBinding.welcomeTipTv.setOnClickListener(v -> {
                viewBinding.accountRl.textView.setText("10000000000");
                viewBinding.passwordView.textView.setText("your_password");
            });
        }
    }

    /**
     * 查询账号所在区域后登录
     */
    private void initPermission() {
        // The loading indicator stays up across both network calls; each failure path and login's
        // success path hide it.
        showLoading();
        // Account and password are captured now, so edits made during the lookup do not change
        // what login sends.
        String account = viewBinding.accountRl.textView.getText().toString().trim();
        String loginPwd = viewBinding.passwordView.textView.getText().toString().trim();
        HDLLinkPMUser.getInstance().regionByAccount(account, new IRegionByAccountCallBack() {
            @Override
            public void onSuccess(HDLUserRegionBean registerRegionBean) {
                LogUtils.i(TAG, "用户所在区域：" + registerRegionBean.getRegionUrl());
                // Stores the returned region URL in the SDK, then logs in with the captured
                // values.
                HDLLinkPMSdk.edit_USER_REGIONURL_ONLINE(registerRegionBean.getRegionUrl());
                login(account, loginPwd);
            }

            @Override
            public void onFailure(HDLException exception) {
                LogUtils.e(TAG, "登录失败");
                // Code 10010 gets a not-found text for the current mode and a red underline; other
                // codes show the SDK message without recolouring the underline.
                if (exception.getCode() == 10010) {
                    if (isPhoneLogin) {
                        viewBinding.accountRl.errorTipTextView.setText(getString(R.string.phone_number_non_existent));
                    } else {
                        viewBinding.accountRl.errorTipTextView.setText(getString(R.string.email_number_non_existent));
                    }
                    viewBinding.accountRl.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                } else {
                    viewBinding.accountRl.errorTipTextView.setText(exception.getMsg());
                }
                viewBinding.accountRl.errorTipTextView.setVisibility(View.VISIBLE);
                hideLoading();
            }
        });
    }
}
