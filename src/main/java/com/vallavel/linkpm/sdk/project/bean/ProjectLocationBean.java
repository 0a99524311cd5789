/*
 * Holds a place as city, province and nation name-and-code pairs, and each getter returns "" for a
 * field that was never set or was set to null.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;

public class ProjectLocationBean implements Serializable {
    /**
     * Each field is set on its own; the bean does not check that a city code belongs to the stored
     * province or nation, or that a name matches its code.
     */
    private String cityName;
    private String cityCode;

    private String provinceCode;
    private String provinceName;

    /**
     * ProjectInfoBean holds this object as its location, and that reference itself may be null
     * even though every getter here returns non-null text.
     */
    private String nationCode;
    private String nationName;


    public String getCityName() {
        return null == cityName ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return null == cityCode ? "" : cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return null == provinceCode ? "" : provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return null == provinceName ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getNationCode() {
        return null == nationCode ? "" : nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getNationName() {
        return null == nationName ? "" : nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }
}
