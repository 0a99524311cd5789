/*
 * Holds a member's profile: id, display name, head image URL, phone number with its prefix, email,
 * sex, birthday, language type, login name and region. Each getter returns "" in place of null,
 * and each setter stores its argument unchanged, so readers never need null checks even though the
 * fields themselves can still be null. All values are plain strings with no parsing or validation
 * here, so formats such as the birthday are whatever the source supplied.
 */
package com.vallavel.linkpm.sdk.user.bean;

import java.io.Serializable;

/*
* 个人信息
* */
public class HDLMemberInfoBean implements Serializable {
    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName == null ? "" : memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberHeadIcon() {
        return memberHeadIcon == null ? "" : memberHeadIcon;
    }

    public void setMemberHeadIcon(String memberHeadIcon) {
        this.memberHeadIcon = memberHeadIcon;
    }

    /**
     * The phone prefix is held separately from memberPhone, and nothing in this bean joins the
     * two; callers needing a full number must combine them.
     */
    public String getMemberPhonePrefix() {
        return memberPhonePrefix == null ? "" : memberPhonePrefix;
    }

    public void setMemberPhonePrefix(String memberPhonePrefix) {
        this.memberPhonePrefix = memberPhonePrefix;
    }

    public String getMemberPhone() {
        return memberPhone == null ? "" : memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberEmail() {
        return memberEmail == null ? "" : memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public String getMemberSex() {
        return memberSex == null ? "" : memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public String getMemberBirthday() {
        return memberBirthday == null ? "" : memberBirthday;
    }

    public void setMemberBirthday(String memberBirthday) {
        this.memberBirthday = memberBirthday;
    }

    public String getLanguageType() {
        return languageType == null ? "" : languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * The region is a free string here, with no link to HDLUserRegionBean or to the region URLs
     * stored by HDLLinkPMUser.
     */
    public String getRegion() {
        return region == null ? "" : region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /*
        用户ID
     */
    private String memberId;
    /*
        用户昵称
     */
    private String memberName;
    /*
        用户头像 url地址
     */
    private String memberHeadIcon;
    /*
        手机号码前缀
     */
    private String memberPhonePrefix;

    /*
    用户手机号
 */
    private String memberPhone;
    /*
        邮箱
     */
    private String memberEmail;
    /*
        性别
     */
    private String memberSex;
    /*
        出生日期
     */
    private String memberBirthday;
    /*
        语言类型
     */
    private String languageType;
    /*
        登录名
     */
    private String loginName;
    /*
        区域
     */
    private String region;
}
