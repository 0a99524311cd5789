package com.vallavel.debugtreasure.ui.login.event;

/**
 * Posted (sticky) after a password reset, so the login screen can fill in the account and the
 * new password.
 */
public class ResetPasswordSucceededEvent {
    private String account;
    private String password;

    public ResetPasswordSucceededEvent(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
