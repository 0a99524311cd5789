/*
 * The user record that HDLLinkPMUser keeps in memory and saves as JSON: identity, contact details,
 * company id and the token header prefix, but no tokens. It is built either empty, as
 * HDLLinkPMUser.removeAll does to clear the stored user, or from an HDLLoginBean after a
 * successful login.
 */
package com.vallavel.linkpm.sdk.user.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class HDLUserInfoBean implements Serializable {
    /**
     * 用户Id
     */
    private String userId;

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 账号
     */
    private String account;

    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 用户类型
     */
    private String userType;

    public String getUserType() {
        return userType == null ? "" : userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * 用户名称
     */
    private String name;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * 用户手机号码
     */
    private String userPhone;

    public String getUserPhone() {
        return userPhone == null ? "" : userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * 用户邮箱
     */
    private String userEmail;

    public String getUserEmail() {
        return userEmail == null ? "" : userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * 公司id
     */
    private String companyId;

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * token 前缀
     */
    private String headerPrefix;

    public String getHeaderPrefix() {
        return headerPrefix == null ? "" : headerPrefix;
    }

    public void setHeaderPrefix(String headerPrefix) {
        this.headerPrefix = headerPrefix;
    }

    /**
     * This leaves every field null, so each getter returns "". removeAll uses it to overwrite the
     * stored user record.
     */
    public HDLUserInfoBean() {
    }

    /**
     * Values are copied through the login bean's getters, so null source fields become "" here
     * rather than null, and a null hdlLoginBean throws. Token and expiry values are not carried
     * over.
     */
    public HDLUserInfoBean(HDLLoginBean hdlLoginBean) {
        this.userId = hdlLoginBean.getUserId();
        this.account = hdlLoginBean.getAccount();
        this.userType = hdlLoginBean.getUserType();
        this.name = hdlLoginBean.getName();
        this.userPhone = hdlLoginBean.getUserPhone();
        this.userEmail = hdlLoginBean.getUserEmail();
        this.companyId = hdlLoginBean.getCompanyId();
        this.headerPrefix = hdlLoginBean.getHeaderPrefix();
    }
}
