/*
 * Runs a password-reset screen where the user picks phone or email, enters the account, requests a
 * verification code, types a new password twice and submits. getContentView inflates the binding
 * and sets up the phone tab as the starting state, and onBindView then wires every listener. The
 * listeners share plain fields (account, the per-tab phoneString and emailString, passwordString,
 * passworAgaindString and vercodeString), and the text watchers recheck them to switch the confirm
 * button between its active and inactive looks. Code requests call HDLLinkPMUser.regionByAccount
 * and then verificationCodeSend, and each tab has a 59-second CountDownTimer that locks its send
 * button. When forgetPassword succeeds, a dialog opens whose back button posts a sticky
 * ResetPasswordSucceededEvent and closes the activity.
 */
package com.vallavel.debugtreasure.ui.login;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintSet;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityHdlforgetPasswordBinding;
import com.vallavel.debugtreasure.ui.login.event.ResetPasswordSucceededEvent;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.SoftKeyBoardListenerUtils;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.bean.HDLUserRegionBean;
import com.vallavel.linkpm.sdk.user.callback.IRegionByAccountCallBack;

import org.greenrobot.eventbus.EventBus;

public class HDLForgetPasswordActivity extends BaseActivity {

    private final static String TAG = "HDLForgetPasswordActivity";

    /**
     * Assigned only in getContentView. onBindView, showDialog and both timers read views through
     * it, so they all depend on getContentView having run first.
     */
    private ActivityHdlforgetPasswordBinding viewBinding;
    /**
     * The phone tab's remembered account text. The account watcher writes here while isPhone is
     * true, and the phone tab handler puts it back into the field.
     */
    private String phoneString = "";
    /**
     * The email tab's remembered account text. The account watcher writes here while isPhone is
     * false, and the email tab handler restores the field from it.
     */
    private String emailString = "";
    /**
     * True on the phone tab and false on the email tab. It decides which of phoneString or
     * emailString the account watcher updates, which code row gets the error tip, and it is passed
     * to verificationCodeSend and forgetPassword.
     */
    private boolean isPhone = true;
    /**
     * Flipped on every tap of the password row. Which input type is applied depends on its value
     * before the flip.
     */
    private boolean passwordVisible = false;
    private boolean againPasswordVisible = false;
    /**
     * Trimmed text of the account field, refreshed by the account watcher on every edit, including
     * the setText calls made by the tab handlers. Every confirm check requires it to be non-empty.
     */
    private String account = "";
    /**
     * Trimmed new password, refreshed on each edit of the password field. Every confirm check
     * compares it with equals against passworAgaindString.
     */
    private String passwordString = "";
    private String passworAgaindString = "";
    /**
     * Starts empty, so the confirm button cannot turn active until a code field has been edited or
     * a tab switch has reloaded the code from a field.
     */
    private String vercodeString = "";
    /**
     * Reused by every layout shift. Each use first clones contentBaseView's current constraints,
     * then connects and applies, so each change is made on top of the live layout rather than on
     * an older snapshot.
     */
    ConstraintSet cs = new ConstraintSet();
    @Override
    public Object getContentView() {
        // Inflates the layout, then puts every widget into the same phone-tab state that the phone
        // tab click handler sets later.
        viewBinding = ActivityHdlforgetPasswordBinding.inflate(getLayoutInflater());
        isPhone = true;
        // Selected-tab look: visible underline, text size 20, bold and the main text colour. The
        // email tab gets the unselected look: hidden underline, size 16, normal weight and the aux
        // colour.
        viewBinding.phoneView.line.setVisibility(VISIBLE);
        viewBinding.phoneView.button.setTextSize(20);
        viewBinding.phoneView.button.setTextColor(this.getResources().getColor(R.color.text_color_main));
        viewBinding.phoneView.button.setTypeface(Typeface.DEFAULT_BOLD);
        viewBinding.phoneView.button.setText(this.getResources().getString(R.string.global_phone_number));
        viewBinding.emailView.line.setVisibility(INVISIBLE);
        viewBinding.emailView.button.setTextSize(16);
        viewBinding.emailView.button.setTextColor(this.getResources().getColor(R.color.text_color_aux));
        viewBinding.emailView.button.setTypeface(Typeface.DEFAULT);
        viewBinding.emailView.button.setText(this.getResources().getString(R.string.global_email));

        // TYPE_CLASS_DATETIME brings up a keyboard of digits and date/time symbols, used here for
        // phone numbers. The email tab switches to TYPE_CLASS_TEXT.
        viewBinding.accountView.textView.setInputType(InputType.TYPE_CLASS_DATETIME);
        viewBinding.accountView.textView.setHint(getString(R.string.login_input_phone_tip));
        // Error tips and the clear button are hidden with INVISIBLE rather than GONE, so they keep
        // their space and showing one later does not push the rows below.
        viewBinding.accountView.clearAccountButton.setVisibility(INVISIBLE);
        viewBinding.accountView.errorTipTextView.setVisibility(INVISIBLE);
        viewBinding.codePhoneView.errorTipTv.setVisibility(INVISIBLE);
        // GONE removes the email code row from layout, so only the phone code row is there at
        // start. The tab handlers swap the two rows.
        viewBinding.codeEmailView.cl.setVisibility(GONE);
        viewBinding.codeEmailView.errorTipTv.setVisibility(INVISIBLE);
        viewBinding.codeEmailView.getCodeButton.setText(getString(R.string.fpw_send_code_to_email));

        viewBinding.passwordView.textView.setHint(this.getResources().getString(R.string.pls_entry_6_16_password));
        viewBinding.passwordView.errorTipTextView.setVisibility(INVISIBLE);
        viewBinding.passwordAgainView.textView.setHint(getString(R.string.fpw_entry_pwd_again));
        viewBinding.passwordAgainView.errorTipTextView.setVisibility(INVISIBLE);

        return viewBinding.getRoot();
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {

        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // OR-ing into the existing flags keeps whatever window flags were already set.
                lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(lp);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }

        // First snapshot of the layout, taken at bind time. Every later shift clones again before
        // changing anything.
        cs.clone(viewBinding.contentBaseView);

        viewBinding.backView.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewBinding.accountView.textView.setInputType(InputType.TYPE_CLASS_DATETIME);
        /*
         * 切换手机号或者邮箱
         */
        viewBinding.phoneView.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isPhone has to change before the setText below. setText fires the account
                // watcher, which saves the text into phoneString or emailString according to
                // isPhone. Setting the flag afterwards would store the phone text into
                // emailString.
                isPhone = true;
                account = phoneString;
                // Reloads the shared code from this tab's own field, so confirm checks use the
                // code shown on the tab being switched to.
                vercodeString = viewBinding.codePhoneView.textView.getText().toString().trim();
                viewBinding.accountView.textView.setText(phoneString);
                viewBinding.accountView.textView.setInputType(InputType.TYPE_CLASS_DATETIME);
                viewBinding.accountView.textView.setHint(getString(R.string.login_input_phone_tip));
                viewBinding.phoneView.line.setVisibility(VISIBLE);
                viewBinding.phoneView.button.setTextSize(20);
                viewBinding.phoneView.button.setTextColor(HDLForgetPasswordActivity.this.getResources().getColor(R.color.text_color_main));
                viewBinding.phoneView.button.setTypeface(Typeface.DEFAULT_BOLD);
                viewBinding.emailView.line.setVisibility(INVISIBLE);
                viewBinding.emailView.button.setTextSize(16);
                viewBinding.emailView.button.setTextColor(HDLForgetPasswordActivity.this.getResources().getColor(R.color.text_color_aux));
                viewBinding.emailView.button.setTypeface(Typeface.DEFAULT);
                viewBinding.codePhoneView.cl.setVisibility(VISIBLE);
                viewBinding.codeEmailView.cl.setVisibility(GONE);
                // By this point the watcher has refreshed account from the restored text, so this
                // places the cursor at the end. For example, phoneString "138" gives selection 3.
                viewBinding.accountView.textView.setSelection(account.length());
            }
        });

        viewBinding.emailView.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ordering rule as the phone tab: the flag changes before setText, so the
                // watcher writes into emailString.
                isPhone = false;
                account = emailString;
                vercodeString = viewBinding.codeEmailView.textView.getText().toString().trim();
                viewBinding.accountView.textView.setText(emailString);
                // Email addresses need letters, so the field goes back to plain text input.
                viewBinding.accountView.textView.setInputType(InputType.TYPE_CLASS_TEXT);
                viewBinding.emailView.line.setVisibility(VISIBLE);
                viewBinding.emailView.button.setTextSize(20);
                viewBinding.emailView.button.setTextColor(HDLForgetPasswordActivity.this.getResources().getColor(R.color.text_color_main));
                viewBinding.emailView.button.setTypeface(Typeface.DEFAULT_BOLD);
                viewBinding.accountView.textView.setHint(getResources().getString(R.string.login_input_email_tip));
                viewBinding.phoneView.line.setVisibility(INVISIBLE);
                viewBinding.phoneView.button.setTextSize(16);
                viewBinding.phoneView.button.setTextColor(HDLForgetPasswordActivity.this.getResources().getColor(R.color.text_color_aux));
                viewBinding.phoneView.button.setTypeface(Typeface.DEFAULT);
                viewBinding.codePhoneView.cl.setVisibility(GONE);
                viewBinding.codeEmailView.cl.setVisibility(VISIBLE);
                viewBinding.accountView.textView.setSelection(account.length());
            }
        });

        /*
         * 账号逻辑
         */

        viewBinding.accountView.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.accountView.textView.setFocusable(true);
                String accountString = viewBinding.accountView.textView.getText().toString().trim();
                if (accountString.length() > 0) {
                    // setText fires the account watcher, which already sets account and the active
                    // tab's slot to empty. The resets below leave the same state.
                    viewBinding.accountView.textView.setText("");
                    //隐藏账号错误提示
                    viewBinding.accountView.errorTipTextView.setVisibility(INVISIBLE);
                    //清空phoneString 或 emailString
                    if (isPhone) {
                        phoneString = "";
                    } else {
                        emailString = "";
                    }
                }
            }
        });


        viewBinding.accountView.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so a field holding only spaces leaves account empty and the clear
                // button hidden.
                account = viewBinding.accountView.textView.getText().toString().trim();
                // Any edit removes an earlier account error and turns the red underline back to
                // gray.
                viewBinding.accountView.errorTipTextView.setVisibility(INVISIBLE);
                viewBinding.accountView.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));

                if (isPhone) {
                    phoneString = account;
                } else {
                    emailString = account;
                }
                // The clear button follows the length: 0 hides it and 1 shows it. Longer text
                // keeps whichever state it already has.
                if (account.length() == 0) {
                    viewBinding.accountView.clearAccountButton.setVisibility(INVISIBLE);
                } else if (account.length() == 1) {
                    viewBinding.accountView.clearAccountButton.setVisibility(VISIBLE);
                } else {
                    // 全部输完 显示正常的确认按钮
                    if (passwordString.length() > 5 && passworAgaindString.equals(passwordString)
                            && vercodeString.length() > 0) {
                        viewBinding.confirmBtn.setBackground(getDrawable(R.drawable.btn_login_pressed));
                        viewBinding.confirmBtn.setTextColor(getResources().getColor(R.color.white));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Gaining focus moves back_base_view's top to dip2px(40f) below the parent top, the same
        // position keyBoardHide restores.
        viewBinding.accountView.textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    cs.clone(viewBinding.contentBaseView);
                    cs.connect(R.id.back_base_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dip2px(40f));
                    cs.applyTo(viewBinding.contentBaseView);
                }
            }
        });


        /*
         * 短信验证码的逻辑
         */

        viewBinding.codePhoneView.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //清除错误信息
                viewBinding.codePhoneView.errorTipTv.setVisibility(INVISIBLE);
                viewBinding.codePhoneView.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /*
         *邮箱验证码逻辑
         */
        viewBinding.codeEmailView.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 清除报错信息
                viewBinding.codeEmailView.errorTipTv.setVisibility(INVISIBLE);
                // 验证码下划线颜色恢复为灰色
                viewBinding.codeEmailView.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Unlike the account and code watchers, this one sets the inactive look whenever a
        // condition fails. For example, deleting one character from a 6-character password greys
        // the button again. The check only requires length above 5; the 16 limit is checked on
        // focus loss and in the confirm handler.
        viewBinding.passwordView.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewBinding.passwordView.errorTipTextView.setVisibility(INVISIBLE);
                viewBinding.passwordView.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                passwordString = viewBinding.passwordView.textView.getText().toString().trim();
                if (account.length() > 0 && passwordString.length() > 5  && passworAgaindString.equals(passwordString)
                        && vercodeString.length() > 0) {
                    viewBinding.confirmBtn.setBackground(getDrawable(R.drawable.btn_login_pressed));
                    viewBinding.confirmBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    viewBinding.confirmBtn.setBackground(getDrawable(R.drawable.btn_login_normal));
                    viewBinding.confirmBtn.setTextColor(getResources().getColor(R.color.white_60));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.passwordView.textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // A negative margin of dip2px(-124f) pulls the content block above the parent top
                // so the password rows sit higher. The keyboard-hide listener puts it back at 40.
                if (b) {
                    cs.clone(viewBinding.contentBaseView);
                    cs.connect(R.id.back_base_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dip2px(-124f));
                    cs.applyTo(viewBinding.contentBaseView);

                } else {
                    // Checks the stored trimmed passwordString rather than reading the field
                    // again, so surrounding spaces do not count toward the length.
                    String password = passwordString;
                    if (password.length() == 0) {
                        //用户未输入时，过滤掉
                        return;
                    }

                    // Lengths below 6 and above 16 get tips; confirm accepts the same 6 to 16
                    // range.
                    if (password.length() < 6) {
                        //密码长度小于6
                        viewBinding.passwordView.errorTipTextView.setText(getString(R.string.the_password_is_too_short));
                        viewBinding.passwordView.errorTipTextView.setVisibility(VISIBLE);
                        viewBinding.passwordView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                    } else if (password.length() > 16) {
                        //密码长度大于16
                        viewBinding.passwordView.errorTipTextView.setText(getString(R.string.the_password_is_too_long));
                        viewBinding.passwordView.errorTipTextView.setVisibility(VISIBLE);
                        viewBinding.passwordView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                    }
                }

            }
        });

        viewBinding.passwordAgainView.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewBinding.passwordAgainView.errorTipTextView.setVisibility(INVISIBLE);
                viewBinding.passwordAgainView.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                // Trimmed the same way as passwordString, so a trailing space in either field does
                // not break equality. For example, "abc123 " and "abc123" match.
                passworAgaindString = viewBinding.passwordAgainView.textView.getText().toString().trim();

                // Any failed condition restores the inactive confirm look; the confirm-password
                // tip is shown only when the two passwords differ.
                if (account.length() > 0 && passwordString.length() > 5  && passworAgaindString.equals(passwordString)
                        && vercodeString.length() > 0) {
                    viewBinding.confirmBtn.setBackground(getDrawable(R.drawable.btn_login_pressed));
                    viewBinding.confirmBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    viewBinding.passwordAgainView.errorTipTextView.setVisibility(passworAgaindString.equals(passwordString) ? INVISIBLE : VISIBLE);
                    viewBinding.passwordAgainView.errorTipTextView.setText(getString(R.string.fpw_error_incorrect_comfirm_password));
                    viewBinding.confirmBtn.setBackground(getDrawable(R.drawable.btn_login_normal));
                    viewBinding.confirmBtn.setTextColor(getResources().getColor(R.color.white_60));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        viewBinding.passwordAgainView.textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Uses dip2px(-194f), a larger upward shift than the password field's -124, for
                // the confirm row.
                if (b) {
                    cs.clone(viewBinding.contentBaseView);
                    cs.connect(R.id.back_base_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dip2px(-194f));
                    cs.applyTo(viewBinding.contentBaseView);

                }
            }
        });



        // keyBoardShow does nothing. Each time the keyboard hides, the layout returns to the 40
        // position, undoing any negative shift from the password focus listeners.
        SoftKeyBoardListenerUtils.setListener(HDLForgetPasswordActivity.this, new SoftKeyBoardListenerUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                cs.clone(viewBinding.contentBaseView);
                cs.connect(R.id.back_base_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,dip2px(40f));
                cs.applyTo(viewBinding.contentBaseView);
            }
        });

        // Added after the clearing watcher on the same field, so it runs second on each edit. It
        // keeps vercodeString in step with the phone code and, like the account watcher, can only
        // turn confirm active.
        viewBinding.codePhoneView.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                vercodeString = viewBinding.codePhoneView.textView.getText().toString().trim();
                viewBinding.codePhoneView.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                if (account.length() > 0 && passwordString.length() > 5  && passworAgaindString.equals(passwordString)
                        && vercodeString.length() > 0) {
                    viewBinding.confirmBtn.setBackground(getDrawable(R.drawable.btn_login_pressed));
                    viewBinding.confirmBtn.setTextColor(getResources().getColor(R.color.white));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focusing the phone code field puts the block back at the 40 position, the same as the
        // account field.
        viewBinding.codePhoneView.textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    cs.clone(viewBinding.contentBaseView);
                    cs.connect(R.id.back_base_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,dip2px(40f));
                    cs.applyTo(viewBinding.contentBaseView);
                }
            }
        });

        // Second watcher on the email code field. It mirrors the phone code watcher above but
        // reads the email row.
        viewBinding.codeEmailView.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // vercodeString is shared by the phone and email code fields; each edit stores the
                // edited field's code, and switching tabs reloads it from the visible field.
                vercodeString = viewBinding.codeEmailView.textView.getText().toString().trim();
                viewBinding.codeEmailView.lineBtn.setBackgroundColor(getResources().getColor(R.color.fill_btn_gray_color));
                if (account.length() > 0 && passwordString.length() > 5  && passworAgaindString.equals(passwordString)
                        && vercodeString.length() > 0) {
                    viewBinding.confirmBtn.setBackground(getDrawable(R.drawable.btn_login_pressed));
                    viewBinding.confirmBtn.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 切换新密码可见性
        viewBinding.passwordView.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.passwordView.textView.setFocusable(true);
                if (passwordVisible) {
                    passwordVisible = false;
                    viewBinding.passwordView.textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    viewBinding.passwordView.visiblePasswordButton.setBackground(getResources().getDrawable(R.drawable.ic_password_visible));
                } else {
                    passwordVisible = true;
                    viewBinding.passwordView.textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    viewBinding.passwordView.visiblePasswordButton.setBackground(getResources().getDrawable(R.drawable.ic_password_invisible));

                }
            }
        });

        // Same toggle for the confirm-password field, driven by againPasswordVisible.
        viewBinding.passwordAgainView.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.passwordAgainView.textView.setFocusable(true);
                if (againPasswordVisible) {
                    againPasswordVisible = false;
                    viewBinding.passwordAgainView.textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    viewBinding.passwordAgainView.visiblePasswordButton.setBackground(getResources().getDrawable(R.drawable.ic_password_visible));
                } else {
                    againPasswordVisible = true;
                    viewBinding.passwordAgainView.textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    viewBinding.passwordAgainView.visiblePasswordButton.setBackground(getResources().getDrawable(R.drawable.ic_password_invisible));
                }
            }
        });

        // 发送短信验证码
        viewBinding.codePhoneView.getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only local check is that account is non-empty. Any further rejection comes
                // from the regionByAccount callback below.
                if (account.length() == 0) {
                    viewBinding.accountView.errorTipTextView.setText(getString(R.string.login_error_phone_cannot_null));
                    viewBinding.accountView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                    viewBinding.accountView.errorTipTextView.setVisibility(VISIBLE);
                    return;
                }
                // Disabled before the asynchronous calls so repeated taps cannot start a second
                // request. Each failure path enables it again; after success the countdown keeps
                // it disabled until onFinish.
                viewBinding.codePhoneView.getCodeButton.setEnabled(false);
                HDLLinkPMUser.getInstance().regionByAccount(account, new IRegionByAccountCallBack() {
                    @Override
                    public void onSuccess(HDLUserRegionBean hdlUserRegionBean) {
                        // Called only once regionByAccount has succeeded. The returned region bean
                        // is not used, and the fixed arguments are passed as they stand, together
                        // with the account and isPhone.
                        HDLLinkPMUser.getInstance().verificationCodeSend(2, account,
                                isPhone, "86", getString(R.string.languageType), new IDefaultCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        viewBinding.codePhoneView.getCodeButton.setTextColor(getResources().getColor(R.color.text_color_tip));
                                        // Starts the 59-second lock. onTick also disables the
                                        // button again on every tick.
                                        countDownTimerPhoneCode.start();
                                        LogUtils.i("发送手机验证码成功..");
                                    }

                                    @Override
                                    public void onFailure(HDLException exception) {
                                        // The exception's message is followed directly by its
                                        // numeric code, with no separator between them.
                                        viewBinding.accountView.errorTipTextView.setText(exception.getMsg() + exception.getCode());
                                        viewBinding.accountView.errorTipTextView.setVisibility(VISIBLE);
                                        viewBinding.accountView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                                        viewBinding.codePhoneView.getCodeButton.setEnabled(true);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        // Every lookup failure shows the same non-existent-number tip, whatever
                        // the exception holds.
                        viewBinding.accountView.errorTipTextView.setText(getString(R.string.phone_number_non_existent));
                        viewBinding.accountView.errorTipTextView.setVisibility(VISIBLE);
                        viewBinding.accountView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                        viewBinding.codePhoneView.getCodeButton.setEnabled(true);

                    }
                });


            }
        });

        // Same flow as the phone button, but with the email tip texts and countDownTimerEmailCode.
        // Here a lookup failure shows the tip without turning the account underline red.
        viewBinding.codeEmailView.getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (account.length() == 0) {
                    viewBinding.accountView.errorTipTextView.setText(getString(R.string.login_error_email_cannot_null));
                    viewBinding.accountView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                    viewBinding.accountView.errorTipTextView.setVisibility(VISIBLE);
                    return;
                }
                viewBinding.codeEmailView.getCodeButton.setEnabled(false);

                HDLLinkPMUser.getInstance().regionByAccount(account, new IRegionByAccountCallBack() {
                    @Override
                    public void onSuccess(HDLUserRegionBean hdlUserRegionBean) {
                        HDLLinkPMUser.getInstance().verificationCodeSend(2, account,
                                isPhone, "86", getString(R.string.languageType), new IDefaultCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        viewBinding.codeEmailView.getCodeButton.setTextColor(getResources().getColor(R.color.text_color_tip));
                                        countDownTimerEmailCode.start();
                                        LogUtils.i("发送邮箱验证码成功..");
                                    }

                                    @Override
                                    public void onFailure(HDLException exception) {
                                        viewBinding.accountView.errorTipTextView.setText(exception.getMsg() + exception.getCode());
                                        viewBinding.accountView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                                        viewBinding.accountView.errorTipTextView.setVisibility(VISIBLE);
                                        viewBinding.codeEmailView.getCodeButton.setEnabled(true);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        viewBinding.accountView.errorTipTextView.setText(getString(R.string.email_number_non_existent));
                        viewBinding.accountView.errorTipTextView.setVisibility(VISIBLE);
                        viewBinding.codeEmailView.getCodeButton.setEnabled(true);

                    }
                });
            }
        });

        viewBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission needs a non-empty account, a password of 6 to 16 characters after
                // trimming, a matching confirmation and a non-empty code; otherwise the tap does
                // nothing and shows no tip.
                if (account.length() > 0 && passwordString.length() > 5 && passwordString.length() < 17  && passworAgaindString.equals(passwordString)
                        && vercodeString.length() > 0) {
                    // Sends the current account, the trimmed new password, the shared
                    // vercodeString and isPhone. No other field is read.
                    HDLLinkPMUser.getInstance().forgetPassword(account, passwordString, vercodeString, isPhone, new IDefaultCallBack() {
                        @Override
                        public void onSuccess() {
                            LogUtils.i("密码修改成功");
                            showDialog();
                        }

                        @Override
                        public void onFailure(HDLException exception) {
                            // Only exception code 14 is handled, by showing the code-error tip on
                            // the code row of the tab chosen by isPhone. Any other failure leaves
                            // the screen unchanged.
                            if (exception.getCode() == 14) {
                                if (isPhone) {
                                    // 验证码错误
                                    viewBinding.codePhoneView.errorTipTv.setText(getString(R.string.verification_code_error_please_re_enter));
                                    viewBinding.codePhoneView.errorTipTv.setVisibility(VISIBLE);
                                    viewBinding.codePhoneView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                                } else {
                                    viewBinding.codeEmailView.errorTipTv.setText(getString(R.string.verification_code_error_please_re_enter));
                                    viewBinding.codeEmailView.errorTipTv.setVisibility(VISIBLE);
                                    viewBinding.codeEmailView.lineBtn.setBackgroundColor(getResources().getColor(R.color.error_color));
                                }

                            }
                        }
                    });
                }
            }
        });

    }

    private void showDialog() {
        // initView runs after show, and backBtn is read only after initView has run.
        PasswordResetSucceededDialog dialog = new PasswordResetSucceededDialog(this);
        dialog.show();
        dialog.initView();
        dialog.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A sticky post keeps the event in EventBus after delivery, so a subscriber that
                // registers after this activity has finished still receives the account and new
                // password.
                EventBus.getDefault().postSticky(new ResetPasswordSucceededEvent(account, passwordString));
                dialog.dismiss();
                // After the dialog is dismissed the activity finishes, and onDestroy then cancels
                // both timers.
                finish();
            }
        });
    }

    /*
     *  获取手机验证码倒计时
     */
    private CountDownTimer countDownTimerPhoneCode = new CountDownTimer(59 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            String secondStr = l / 1000 + "s" + getString(R.string.fpw_text_retransmission);
            viewBinding.codePhoneView.getCodeButton.setText(secondStr);
            // Disabling on every tick keeps the button locked for the whole countdown, even if
            // something enabled it in between.
            viewBinding.codePhoneView.getCodeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the blue colour, the re-get text and the enabled state, undoing the grey
            // colour set when the send succeeded.
            viewBinding.codePhoneView.getCodeButton.setTextColor(getResources().getColor(R.color.btn_blue_color));
            viewBinding.codePhoneView.getCodeButton.setText(getString(R.string.fpw_re_get));
            viewBinding.codePhoneView.getCodeButton.setEnabled(true);
        }
    };

    /*
     * 获取邮箱验证码倒计时
     */
    private CountDownTimer countDownTimerEmailCode = new CountDownTimer(59 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            String secondStr = l / 1000 + "s" + getString(R.string.fpw_text_retransmission);
            viewBinding.codeEmailView.getCodeButton.setText(secondStr);
            viewBinding.codeEmailView.getCodeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            viewBinding.codeEmailView.getCodeButton.setTextColor(getResources().getColor(R.color.btn_blue_color));
            viewBinding.codeEmailView.getCodeButton.setText(getString(R.string.fpw_re_get));
            viewBinding.codeEmailView.getCodeButton.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops pending ticks so neither timer touches viewBinding after the activity is gone.
        // Calling cancel on a timer that was never started does nothing.
        countDownTimerPhoneCode.cancel();
        countDownTimerEmailCode.cancel();
        super.onDestroy();
    }

}
