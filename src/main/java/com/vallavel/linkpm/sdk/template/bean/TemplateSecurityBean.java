/*
 * Describes one security rule as nested serializable objects: top-level strings for sid, name,
 * status, type and two delays, plus lists of input and output entries. Each input entry holds a
 * bypass string, conditions made of key, comparator, data type and value, and key/value status
 * pairs. Each output entry holds a target type and key/value status pairs. The nested types are
 * non-static inner classes, so every input or output object is tied to an enclosing
 * TemplateSecurityBean, and every condition or status object is tied to an enclosing input or
 * output. Most getters replace null with "" or a new empty list.
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateSecurityBean implements Serializable {
    private String sid;
    private String name;
    private String status;
    private String type;
    private ArrayList<SecurityInput> input = new ArrayList<>();
    private String delay;
    /**
     * Kept separate from delay. Both are free-form strings with no numeric check here.
     */
    private String output_delay; // 输出延时
    private ArrayList<SecurityOutput> output = new ArrayList<>();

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

    public String getDelay() {
        return delay == null ? "" : delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    /**
     * The initial list is returned as is and keeps additions. A null field instead yields a new,
     * unstored empty list, so items added to that one are not kept.
     */
    public ArrayList<SecurityInput> getInput() {
        return input == null ? new ArrayList<>() : input;
    }

    public void setInput(ArrayList<SecurityInput> input) {
        this.input = input;
    }


    public String getOutput_delay() {
        return output_delay == null ? "" : output_delay;
    }

    public void setOutput_delay(String output_delay) {
        this.output_delay = output_delay;
    }

    public ArrayList<SecurityOutput> getOutput() {
        return output == null ? new ArrayList<>() : output;
    }

    public void setOutput(ArrayList<SecurityOutput> output) {
        this.output = output;
    }

    /**
     * As a non-static inner class, an instance is created as bean.new SecurityInput() and holds a
     * hidden reference to that bean. Serializing an input therefore also serializes the enclosing
     * bean.
     */
    public class SecurityInput implements Serializable {
        private String sid;
        private String bypass;
        private ArrayList<InputCondition> condition = new ArrayList<>();
        private ArrayList<InputStatus> status = new ArrayList<>();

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

        public ArrayList<InputCondition> getCondition() {
            return condition == null ? new ArrayList<>() : condition;
        }

        public void setCondition(ArrayList<InputCondition> condition) {
            this.condition = condition;
        }

        /**
         * Returns the field unchanged, so it can be null after setStatus(null), unlike
         * getCondition.
         */
        public ArrayList<InputStatus> getStatus() {
            return status;
        }

        public void setStatus(ArrayList<InputStatus> status) {
            this.status = status;
        }

        /**
         * Inner class of SecurityInput, so creating one needs an existing SecurityInput, which in
         * turn needs a TemplateSecurityBean, as in input.new InputCondition().
         */
        public class InputCondition implements Serializable {
            private String key;
            private String comparator;
            private String data_type;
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
         * Same nesting as InputCondition. The getters wrap the null test in parentheses but behave
         * like the others, returning "" for null.
         */
        public class InputStatus implements Serializable {
            private String key;
            private String value;


            public String getKey() {
                return (key == null) ? "" : key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return (value == null) ? "" : value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }


    /**
     * Also a non-static inner class, built with bean.new SecurityOutput(), and it carries a
     * reference to that bean.
     */
    public class SecurityOutput implements Serializable {
        private String sid;
        private String target_type;
        private ArrayList<OutputStatus> status = new ArrayList<>();


        public String getTarget_type() {
            return target_type == null ? "" : target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getSid() {
            return sid == null ? "" : sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        /**
         * Returns the stored list without the null fallback used by the other list getters.
         */
        public ArrayList<OutputStatus> getStatus() {
            return status;
        }

        public void setStatus(ArrayList<OutputStatus> status) {
            this.status = status;
        }

        /**
         * Needs an enclosing SecurityOutput instance and is created as output.new OutputStatus().
         */
        public class OutputStatus implements Serializable {
            private String key;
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
}
