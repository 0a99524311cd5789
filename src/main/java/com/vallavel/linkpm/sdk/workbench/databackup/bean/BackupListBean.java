/*
 * Holds one row of the backup list as received. It has no setters and no constructor, so its
 * fields are filled only by deserialization and read through the getters.
 */
package com.vallavel.linkpm.sdk.workbench.databackup.bean;

import java.io.Serializable;

/**
 * One house with a cloud backup, as listed by getHouseDebugPage.
 */
public class BackupListBean implements Serializable {

    private String houseId;
    /**
     * Milliseconds.
     */
    private long backupTime;
    private String houseName;
    private String communityName;
    private String houseLayoutName;
    private String debugStatus;

    public String getHouseId() {
        return houseId;
    }

    /**
     * When the reply has no backupTime, the field keeps Java's default of 0.
     */
    public long getBackupTime() {
        return backupTime;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getHouseLayoutName() {
        return houseLayoutName;
    }

    public String getDebugStatus() {
        return debugStatus;
    }
}
