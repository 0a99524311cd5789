/*
 * Serializable description of one security entry. It holds sid, name, delay, status and type as
 * strings, a list of InPutBean condition groups and a list of OutputBean actions. Lists of these
 * beans are sent by HDLPMHomeController.fullAddSecurityList together with a home id and a gateway
 * id. Every getter in both the outer and the nested class replaces null with "" or with a new
 * empty list.
 */
package com.vallavel.linkpm.sdk.home.bean.logic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecurityInfoBean implements Serializable {
    private String sid;
    private String name;
    private String delay;
    private String status;
    private String type;
    private List<InPutBean> input = new ArrayList<>();
    private List<OutputBean> output = new ArrayList<>();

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

    public String getDelay() {
        return delay == null ? "" : delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<InPutBean> getInput() {
        return input == null ? new ArrayList<>() : input;
    }

    public void setInput(List<InPutBean> input) {
        this.input = input;
    }

    public List<OutputBean> getOutput() {
        return output == null ? new ArrayList<>() : output;
    }

    public void setOutput(List<OutputBean> output) {
        this.output = output;
    }

    /**
     * Input group holding a sid, a bypass flag kept as a string, and its ConditionBean list.
     * Unlike the outer lists, condition starts null, but getCondition still returns an empty list
     * in that case.
     */
    public static class InPutBean implements Serializable {
        private String sid;
        private String bypass;
        private List<ConditionBean> condition;

        public String getSid() {
            return sid == null ? "" : sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getBypass() {
            return bypass == null ? "" : bypass;
        }

        public void setBypass(String bypass) {
            this.bypass = bypass;
        }

        /**
         * The empty list returned for a null field is fresh on each call and not saved. Adding to
         * it before any setCondition call has no effect on the bean.
         */
        public List<ConditionBean> getCondition() {
            return condition == null ? new ArrayList<>() : condition;
        }

        public void setCondition(List<ConditionBean> condition) {
            this.condition = condition;
        }
    }
}
