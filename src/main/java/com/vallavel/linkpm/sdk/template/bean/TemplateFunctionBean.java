/*
 * Describes one device function: a list of uids, identifying strings (sid, name, spk, oid, omodel,
 * extend) and a list of attributes, each held in the nested TemplateFunctionAttribute. The outer
 * string getters and getAttributes map null to "" or a fresh empty list, but getUids returns its
 * field raw. Inside TemplateFunctionAttribute only getValue is null-safe; key, data_type, max, min
 * and sort come back as stored, null included.
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备功能
 */
public class TemplateFunctionBean implements Serializable {
    private List<String> uids = new ArrayList<>();
    private String sid;
    private String name;
    private String spk;
    private String oid;
    private String omodel;
    private String extend;
    private List<TemplateFunctionAttribute> attributes = new ArrayList<>();

    /**
     * Returns the live list, or null, with no empty-list fallback like the one in getAttributes.
     */
    public List<String> getUids() {
        return uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpk() {
        return spk == null ? "" : spk;
    }

    public void setSpk(String spk) {
        this.spk = spk;
    }

    public String getOid() {
        return oid == null ? "" : oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOmodel() {
        return omodel == null ? "" : omodel;
    }

    public void setOmodel(String omodel) {
        this.omodel = omodel;
    }

    public String getExtend() {
        return extend == null ? "" : extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public List<TemplateFunctionAttribute> getAttributes() {
        return attributes == null ? new ArrayList<>() : attributes;
    }

    public void setAttributes(List<TemplateFunctionAttribute> attributes) {
        this.attributes = attributes;
    }

    /**
     * All members are strings or a string list, so max, min and sort get no numeric parsing or
     * range check here; a max of "10" and a min of "20" are stored as given.
     */
    public static class TemplateFunctionAttribute implements Serializable {
        private String key;
        private String data_type;
        private List<String> value = new ArrayList<>();
        private String max;
        private String min;
        private String sort;


        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getData_type() {
            return data_type;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }

        /**
         * A null field yields a new empty list that is not stored, so additions made through it
         * are lost.
         */
        public List<String> getValue() {
            return value == null ? new ArrayList<>() : value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }

}
