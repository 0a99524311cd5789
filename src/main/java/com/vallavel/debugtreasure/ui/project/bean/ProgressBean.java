/*
 * Carries one progress report: a timestamp, an id and a list of Objects entries. Each entry holds
 * a command, description, remaining time, step and backup file id. The outer getters return fields
 * as set, null included. Every Objects getter returns an empty string in place of null, so callers
 * can compare or display those values without null checks.
 */
package com.vallavel.debugtreasure.ui.project.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 进度bean
 */
public class ProgressBean implements Serializable {

    private String time_stamp;
    private String id;
    /**
     * Objects here means the nested class below, not java.util.Objects, which this file does not
     * import.
     */
    private List<Objects> objects;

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

    public List<Objects> getObjects() {
        return objects;
    }

    public void setObjects(List<Objects> objects) {
        this.objects = objects;
    }

    /**
     * Static and nested, so it can be created on its own and serialized as part of its parent's
     * list.
     */
    public static class Objects implements Serializable{

        private String command;
        private String desc;
        private String remain_time;
        private String step;

        private String backupFileId;//备份文件id

        public String getBackupFileId() {
            return backupFileId == null ? "" : backupFileId;
        }

        public void setBackupFileId(String backupFileId) {
            this.backupFileId = backupFileId;
        }

        public String getStep() {
            return step==null?"":step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getDesc() {
            return desc==null?"":desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCommand() {
            return command==null?"":command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getRemain_time() {
            return remain_time==null?"":remain_time;
        }

        public void setRemain_time(String remain_time) {
            this.remain_time = remain_time;
        }
    }
}
