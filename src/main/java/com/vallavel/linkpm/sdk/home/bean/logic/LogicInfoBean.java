/*
 * Serializable description of one linkage rule. It holds identifiers, a name, labels and flags as
 * strings, a repeat cycle, a list of input condition groups and a list of output actions. Lists of
 * these beans are serialized by HDLPMHomeController.fullAddLogicList into the request body. The
 * outer string and list getters turn null into "" or a new empty list. getCycle and the getters of
 * the nested InputBean and CycleBean return fields exactly as stored, so they can yield null.
 */
package com.vallavel.linkpm.sdk.home.bean.logic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogicInfoBean implements Serializable {

    private String sid;
    private String gatewayId;
    private String name;
    /**
     * Starts as an empty list, so the getter hands out this live list and edits made through it
     * persist until a setter replaces it.
     */
    private List<String> conditionLabel = new ArrayList<>();
    private String tag;
    private String push_customer_message;
    private String relation;
    private String enable;
    private CycleBean cycle;
    private List<InputBean> input = new ArrayList<>();
    private List<OutputBean> output = new ArrayList<>();
    private String output_delay;

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getGatewayId() {
        return gatewayId == null ? "" : gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The fallback list is not stored in the field. After setConditionLabel(null), anything added
     * to the returned list is lost. getInput and getOutput behave the same way.
     */
    public List<String> getConditionLabel() {
        return conditionLabel == null ? new ArrayList<>() : conditionLabel;
    }

    public void setConditionLabel(List<String> conditionLabel) {
        this.conditionLabel = conditionLabel;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPush_customer_message() {
        return push_customer_message == null ? "" : push_customer_message;
    }

    public void setPush_customer_message(String push_customer_message) {
        this.push_customer_message = push_customer_message;
    }

    public String getRelation() {
        return relation == null ? "" : relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getEnable() {
        return enable == null ? "" : enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * There is no fallback here: this returns null when no cycle was set, so callers must check it
     * before reading type or value.
     */
    public CycleBean getCycle() {
        return cycle;
    }

    public void setCycle(CycleBean cycle) {
        this.cycle = cycle;
    }

    public List<InputBean> getInput() {
        return input == null ? new ArrayList<>() : input;
    }

    public void setInput(List<InputBean> input) {
        this.input = input;
    }

    public List<OutputBean> getOutput() {
        return output == null ? new ArrayList<>() : output;
    }

    public void setOutput(List<OutputBean> output) {
        this.output = output;
    }

    public String getOutput_delay() {
        return output_delay == null ? "" : output_delay;
    }

    public void setOutput_delay(String output_delay) {
        this.output_delay = output_delay;
    }

    /**
     * One input group: a condition_type string with a list of ConditionBean entries. condition
     * starts null, and neither getter in this class replaces null.
     */
    public static class InputBean implements Serializable {
        private String sid;
        private String condition_type;
        private List<ConditionBean> condition;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getCondition_type() {
            return condition_type;
        }

        public void setCondition_type(String condition_type) {
            this.condition_type = condition_type;
        }

        public List<ConditionBean> getCondition() {
            return condition;
        }

        public void setCondition(List<ConditionBean> condition) {
            this.condition = condition;
        }


    }

    /**
     * Repeat cycle given as a type plus a list of string values. Both stay null until set, and the
     * getters return them unchanged.
     */
    public static class CycleBean implements Serializable {
        private String type;
        private List<String> value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }


}
