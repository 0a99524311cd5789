/*
 * Models one rule as a serializable tree. The outer bean carries identity, display and on/off
 * fields, a cycle, a list of input entries and a list of output entries, and static nested classes
 * describe each level down to key/value pairs. Input entries hold conditions made of key,
 * comparator, data type and value, and output entries hold status pairs with a target type, delay
 * and name. Most String getters turn null into an empty string and most list getters turn null
 * into a new empty list, but getRelation and getCycle return the stored value as is.
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Setters store the passed reference without copying, so a list given to setInput or setOutput
 * stays shared with the caller and later changes on either side show through.
 */
public class TemplateLogicBean implements Serializable {
    // 场景编号
    private String sid;
    // 场景的名称
    private String name;
    // icon
    private String image;
    // 标签
    private String tag;
    // 选中的条件
    private ArrayList<String> conditionLable = new ArrayList<>();
    // 消息推送
    private String push_customer_message;
    private String relation;  //组合逻辑
    // 场景启动控制   true启用，false禁用
    private boolean enable;
    // 执行周期
    private TemplateLogicCycleBean cycle;


    private List<TemplateLogicInputBean> input = new ArrayList<>();
    private ArrayList<TemplateLogicOutputBean> output = new ArrayList<>();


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

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * If the field was set to null, each call returns a new empty list that is not stored, so
     * adding to it leaves the bean unchanged until setConditionLable is called.
     */
    public ArrayList<String> getConditionLable() {
        return conditionLable == null ? new ArrayList<>() : conditionLable;
    }

    public void setConditionLable(ArrayList<String> conditionLable) {
        this.conditionLable = conditionLable;
    }

    public String getPush_customer_message() {
        return push_customer_message == null ? "" : push_customer_message;
    }

    public void setPush_customer_message(String push_customer_message) {
        this.push_customer_message = push_customer_message;
    }


    /**
     * Unlike most getters here, returns null when unset, so callers must check before use.
     */
    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Returns null until setCycle is called, because the field has no initializer.
     */
    public TemplateLogicCycleBean getCycle() {
        return cycle;
    }

    public void setCycle(TemplateLogicCycleBean cycle) {
        this.cycle = cycle;
    }

    /**
     * The declared type is List here but ArrayList for output, so setInput accepts any List
     * implementation while setOutput needs an ArrayList.
     */
    public List<TemplateLogicInputBean> getInput() {
        return input == null ? new ArrayList<>() : input;
    }

    public void setInput(List<TemplateLogicInputBean> input) {
        this.input = input;
    }

    public ArrayList<TemplateLogicOutputBean> getOutput() {
        return output == null ? new ArrayList<>() : output;
    }

    public void setOutput(ArrayList<TemplateLogicOutputBean> output) {
        this.output = output;
    }

    /**
     * Static nested class, so it can be created without an enclosing TemplateLogicBean. It pairs a
     * type string with a list of value strings.
     */
    public static class TemplateLogicCycleBean implements Serializable {
        // 周期类型
        private String type;
        // 周期值
        private List<String> value = new ArrayList<String>();

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getValue() {
            return value == null ? new ArrayList<>() : value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    /**
     * One input entry: a sid, a condition type and the list of conditions attached to it.
     */
    public static class TemplateLogicInputBean implements Serializable {
        private String sid;
        // 条件类型
        private String condition_type;
        //条件
        private ArrayList<TemplateLogicInputConditionBean> condition = new ArrayList<>();

        // 未设置时返回默认sid
        public String getSid() {
            // The fallback is a fixed literal, so two inputs whose sid was never set report equal
            // sids.
            return sid == null ? "0301056295720F16150100080000" : sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getCondition_type() {
            return condition_type == null ? "" : condition_type;
        }

        public void setCondition_type(String condition_type) {
            this.condition_type = condition_type;
        }

        /**
         * Same null handling as the outer list getters: a null field yields a new, unstored empty
         * list.
         */
        public ArrayList<TemplateLogicInputConditionBean> getCondition() {
            return condition == null ? new ArrayList<>() : condition;
        }

        public void setCondition(ArrayList<TemplateLogicInputConditionBean> condition) {
            this.condition = condition;
        }


    }

    /**
     * Each condition is held entirely as strings. No conversion happens in this class, so
     * data_type is only kept beside the value as text.
     */
    public static class TemplateLogicInputConditionBean implements Serializable {
        // 属性key
        private String key;
        // 比较符
        private String comparator;
        // 数据类型
        private String data_type;
        // 属性值
        private String value;

        public String getKey() {
            return key == null ? "" : key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getComparator() {
            return comparator == null ? "" : comparator;
        }

        public void setComparator(String comparator) {
            this.comparator = comparator;
        }

        public String getData_type() {
            return data_type == null ? "" : data_type;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One output entry: a target sid and type, a delay and name, and the status pairs to apply.
     * The delay is a String, so no unit or numeric range is enforced here.
     */
    public static class TemplateLogicOutputBean implements Serializable {
        // sid
        private String sid;
        //状态集合
        private ArrayList<TemplateLogicOutputStatusBean> status = new ArrayList<>();
        // 目标类型
        private String target_type;
        // 延时
        private String delay;
        //名称
        private String name;

        public String getDelay() {
            return delay == null ? "" : delay;
        }

        public void setDelay(String delay) {
            this.delay = delay;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSid() {
            return sid == null ? "" : sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getTarget_type() {
            return target_type == null ? "" : target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        /**
         * A null field yields a new empty list that is not stored, so additions to it are dropped.
         */
        public ArrayList<TemplateLogicOutputStatusBean> getStatus() {
            return status == null ? new ArrayList<>() : status;
        }

        public void setStatus(ArrayList<TemplateLogicOutputStatusBean> status) {
            this.status = status;
        }
    }

    /**
     * Plain key/value pair, and both getters return "" for null.
     */
    public static class TemplateLogicOutputStatusBean implements Serializable {
        // 属性key
        private String key;
        //属性值
        private String value;

        public String getKey() {
            return key == null ? "" : key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
