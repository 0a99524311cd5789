package com.vallavel.debugtreasure.config;

/**
 * Types shared with the uni-app mini-program.
 */
public class HDLUniMP {

    /**
     * Reply sent back to the mini-program: a result code, a message, an optional topic and the
     * data. Serialised through its getters (fastjson), so the keys are code, mes, topic and data.
     */
    public static class UniCallBackBaseBean<T> {
        private String code;
        private String mes;
        private String topic;
        private T data;

        public UniCallBackBaseBean() {
        }

        public UniCallBackBaseBean(String code, String mes) {
            this.code = code;
            this.mes = mes;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMes() {
            return mes;
        }

        public void setMes(String mes) {
            this.mes = mes;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }
}
