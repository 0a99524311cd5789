/*
 * Gathers the inputs for creating a project: address, community name, company id, debug start and
 * end dates, debugging user id, a ProjectLocationBean, project and protocol type strings, and an
 * isMyProjects flag. String getters turn null into "", but the location and the flag are returned
 * as stored, so either can be null.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;

public class NewProjectRequestBean implements Serializable {

    /**
     * A boxed Boolean that defaults to true. Because it is an object, setIsMyProjects(null) is
     * accepted and getIsMyProjects then returns null, so unboxing that value into a boolean would
     * throw a NullPointerException.
     */
    private Boolean isMyProjects = true;

    private String address;
    private String communityName;
    private String companyId;
    /**
     * Dates are kept as text with no format check here; the setters accept any string.
     */
    private String debugEndDate;
    private String debugStartDate;
    private String debugUserId;
    /**
     * Starts null, and its getter has no fallback, unlike the string fields.
     */
    private ProjectLocationBean location;
    private String projectType;
    private String protocolType;

    public String getAddress() {
        return address == null ? "" :address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommunityName() {
        return communityName == null ? "" :communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCompanyId() {
        return companyId == null ? "" :companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDebugEndDate() {
        return debugEndDate== null ? "" :debugEndDate;
    }

    public void setDebugEndDate(String debugEndDate) {
        this.debugEndDate = debugEndDate;
    }

    public String getDebugStartDate() {
        return debugStartDate == null ? "" :debugStartDate;
    }

    public void setDebugStartDate(String debugStartDate) {
        this.debugStartDate = debugStartDate;
    }

    public String getDebugUserId() {
        return debugUserId== null ? "" :debugUserId;
    }

    public void setDebugUserId(String debugUserId) {
        this.debugUserId = debugUserId;
    }

    /**
     * Returns null when no location was set, so callers must check before reading its members.
     */
    public ProjectLocationBean getLocation() {
        return location;
    }

    public void setLocation(ProjectLocationBean location) {
        this.location = location;
    }

    public String getProjectType() {
        return projectType== null ? "" :projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProtocolType() {
        return protocolType== null ? "" :protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Because the type is Boolean and not boolean, JavaBeans naming reads
     * getIsMyProjects/setIsMyProjects as a property named "isMyProjects".
     */
    public Boolean getIsMyProjects() {
        return isMyProjects;
    }

    public void setIsMyProjects(Boolean myProjects) {
        isMyProjects = myProjects;
    }
}
