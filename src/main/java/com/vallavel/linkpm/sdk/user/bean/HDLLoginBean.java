/*
 * Carries the login response: user identity fields, the access and refresh tokens with their
 * header prefix and expiry values, and contact and company data. Every getter maps a null field to
 * "", so callers such as HDLLinkPMUser.loginSuccess can concatenate or copy values without null
 * checks. The setters store whatever they are given, including null. HDLUserInfoBean's copying
 * constructor takes the identity and contact subset of these fields, while HDLLinkPMUser stores
 * the tokens separately.
 */
package com.vallavel.linkpm.sdk.user.bean;

import java.io.Serializable;

public class HDLLoginBean implements Serializable {
    /*
        用户ID
     */
    private String userId;
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /*
        账号
     */
    private String account;
    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /*
        token 前缀
     */
    private String headerPrefix;
    /**
     * HDLLinkPMUser concatenates this prefix directly before the access token with no separator,
     * so any space has to be part of the prefix value itself. A null prefix yields just the token.
     */
    public String getHeaderPrefix() {
        return headerPrefix == null ? "" : headerPrefix;
    }

    public void setHeaderPrefix(String headerPrefix) {
        this.headerPrefix = headerPrefix;
    }

    /*
        tokenUuid
     */
    private String tokenUuid;
    public String getTokenUuid() {
        return tokenUuid == null ? "" : tokenUuid;
    }

    public void setTokenUuid(String tokenUuid) {
        this.tokenUuid = tokenUuid;
    }

    /*
        tokenType
     */
    private String tokenType;

    public String getTokenType() {
        return tokenType == null ? "" : tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /*
        用户token
     */
    private String accessToken;
    /**
     * The token is returned raw, without the prefix; HDLLinkPMUser stores the prefix plus this
     * value as its access token.
     */
    public String getAccessToken() {
        return accessToken == null ? "" : accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /*
       accessToken 过期时间
    */
    private String expiration;
    /**
     * Expiry values are kept as strings exactly as received; nothing here parses them or compares
     * them with the current time.
     */
    public String getExpiration() {
        return expiration == null ? "" : expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
    /*
       accessToken Expires in 过期时间
    */
    private String expiresIn;
    public String getExpiresIn() {
        return expiresIn == null ? "" : expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    /*
       用户刷新token
    */
    private String refreshToken;
    /**
     * Both login and updateRefreshToken pass this to HDLLinkPMUser.saveRefreshToken as is, so a
     * null field here makes the stored refresh token "".
     */
    public String getRefreshToken() {
        return refreshToken == null ? "" : refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /*
      refreshToken 过期时间
     */
    private String refreshExpiration;
    public String getRefreshExpiration() {
        return refreshExpiration == null ? "" : refreshExpiration;
    }

    public void setRefreshExpiration(String refreshExpiration) {
        this.refreshExpiration = refreshExpiration;
    }

    /*
      refreshToken Expires in 过期时间
     */
    private String refreshExpiresIn;
    public String getRefreshExpiresIn() {
        return refreshExpiresIn == null ? "" : refreshExpiresIn;
    }

    public void setRefreshExpiresIn(String refreshExpiresIn) {
        this.refreshExpiresIn = refreshExpiresIn;
    }

    /*
      用户类型
     */
    private String userType;
    public String getUserType() {
        return userType == null ? "" : userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /*
      用户名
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
    /**
     * This is copied into HDLUserInfoBean along with the other identity and contact fields; the
     * token and expiry fields are not copied.
     */
    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
