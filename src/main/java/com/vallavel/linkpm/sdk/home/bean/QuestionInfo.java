/*
 * Holds one help-center question with its answer, the answer's content and language types with
 * their display names, media URLs, and sort and time fields. Every field is a String and every
 * getter returns "" for null, so numeric-looking values such as contentType and sort reach callers
 * as text. Instances are collected in QuestionListInfo, which carries one page of them.
 */
package com.vallavel.linkpm.sdk.home.bean;

import java.io.Serializable;

public class QuestionInfo implements Serializable {

    private String answerContent;//内容
    /**
     * Codes are compared as strings, so a check for the gallery type must match "1" exactly, not
     * the number 1.
     */
    private String contentType;//内容类型(1：图集，2：文章，3：视频
    private String coverUrl;
    private String languageType;//语言类型（汉、英
    /**
     * Kept as unparsed text; an unset value reads as "", so date parsing must handle the empty
     * case.
     */
    private String modifyTime;//修改时间
    private String question;//问题名
    /**
     * Sorting on this text puts "10" before "9"; parse it to a number first when ordering
     * questions.
     */
    private String sort;//排序
    private String questionDesc;//问题描述
    private String contentTypeName;//contentType名称
    private String languageTypeName;//languageType名称
    private String supportCenterId;//帮助支持中心列表id
    /**
     * An empty result from getVideoUrl or getCoverUrl means no URL was set, since null is mapped
     * to "".
     */
    private String videoUrl;//视频问答地址

    public String getAnswerContent() {
        return this.answerContent == null ? "" : this.answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getContentType() {
        return this.contentType == null ? "" : this.contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCoverUrl() {
        return this.coverUrl == null ? "" : this.coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getQuestionDesc() {
        return this.questionDesc == null ? "" : this.questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getLanguageType() {
        return this.languageType == null ? "" : this.languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getModifyTime() {
        return this.modifyTime == null ? "" : this.modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getQuestion() {
        return this.question == null ? "" : this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSort() {
        return this.sort == null ? "" : this.sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getContentTypeName() {
        return this.contentTypeName == null ? "" : this.contentTypeName;
    }

    public void setContentTypeName(String contentTypeName) {
        this.contentTypeName = contentTypeName;
    }

    public String getLanguageTypeName() {
        return this.languageTypeName == null ? "" : this.languageTypeName;
    }

    public void setLanguageTypeName(String languageTypeName) {
        this.languageTypeName = languageTypeName;
    }

    public String getSupportCenterId() {
        return this.supportCenterId == null ? "" : this.supportCenterId;
    }

    public void setSupportCenterId(String supportCenterId) {
        this.supportCenterId = supportCenterId;
    }

    public String getVideoUrl() {
        return this.videoUrl == null ? "" : this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
