/*
 * Serializable progress record for driver work, holding an id, a timestamp string and a list of
 * per-object progress entries. The list is typed with ProgressBean.Objects, while the nested
 * Objects class here declares its own string fields, and each of its getters returns "" in place
 * of null. The outer getters return fields as stored, so id and time_stamp can be null.
 */
package com.vallavel.debugtreasure.ui.workbench.bean;

import com.vallavel.debugtreasure.ui.project.bean.ProgressBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriverProgressBean implements Serializable {

    private String id;
    private String time_stamp;
    //ProgressBean.Objects----ProgressBean中的内部类进度
    private List<ProgressBean.Objects> objects = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * Returns the live list, so entries a caller adds change this bean; a null passed to
     * setObjects comes back as null.
     */
    public List<ProgressBean.Objects> getObjects() {
        return objects;
    }

    public void setObjects(List<ProgressBean.Objects> objects) {
        this.objects = objects;
    }


    /**
     * Per-object progress fields, all held as strings, including step and remain_time; nothing
     * here parses them into numbers.
     */
    public static class Objects implements Serializable {

        private String oid;
        private String module;
        private String version;
        private String step;
        private String command;
        private String remain_time;
        private String desc;


        /**
         * Every getter in this class puts "" in place of null, so an unset field and an empty one
         * read the same.
         */
        public String getOid() {
            return oid == null ? "" : oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getModule() {
            return module == null ? "" : module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getStep() {
            return step == null ? "" : step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getCommand() {
            return command == null ? "" : command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getRemain_time() {
            return remain_time == null ? "" : remain_time;
        }

        public void setRemain_time(String remain_time) {
            this.remain_time = remain_time;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

}
