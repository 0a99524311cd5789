/*
 * Carries an employee's account name, user account, head icon link, user id and user name as
 * strings. Each getter returns "" in place of null, and each setter stores the value as given.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;

public class EmployeeInfoBean implements Serializable {
    private String accountName;
    private String userAccount;
    private String headIcon;
    private String userId;
    private String userName;
    /**
     * Because null maps to "", an empty result cannot be told apart from a name that was never
     * set.
     */
    public String getAccountName() {
        return accountName == null ? "" :accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getUserAccount() {
        return userAccount == null ? "" :userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getHeadIcon() {
        return headIcon == null ? "" :headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getUserId() {
        return userId == null ? "" :userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName == null ? "" :userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
