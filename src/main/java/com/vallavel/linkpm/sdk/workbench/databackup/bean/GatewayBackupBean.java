/*
 * Serializable holder for one gateway backup record, which the backup endpoints in
 * DataBackupController return either singly or in a list; every field is a plain get/set pair with
 * no checks.
 */
package com.vallavel.linkpm.sdk.workbench.databackup.bean;

import java.io.Serializable;

public class GatewayBackupBean implements Serializable {

    /**
     * The identifier that the recovery request sends as its recordId to pick which backup to
     * restore.
     */
    private long recordId;
    private long createTime;
    /**
     * Held as a long here, while the controller's request methods send gatewayId as a String.
     */
    private long gatewayId;
    private String spaceCode;
    private int backupOrder;
    private String backupFileUrl;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(long gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public int getBackupOrder() {
        return backupOrder;
    }

    public void setBackupOrder(int backupOrder) {
        this.backupOrder = backupOrder;
    }

    public String getBackupFileUrl() {
        return backupFileUrl;
    }

    public void setBackupFileUrl(String backupFileUrl) {
        this.backupFileUrl = backupFileUrl;
    }
}
