/*
 * Wraps one outgoing request as a cluster id, a command code and a payload; the constructor sets
 * all three, and each setter can replace one before the bean is used.
 */
package com.vallavel.sdk.link.zigbee.bean;

public class ZBBaseSendBean<T> {
    private int Cluster_ID;//是	协议标识
    private int Command;//协议命令(DeviceRename—设备重命名协议:96  RemoveDevice—移除设备协议：99)
    /**
     * T is left open so each command can carry its own payload type.
     */
    private T data;//协议数据

    public ZBBaseSendBean(int cluster_ID, int command, T data) {
        Cluster_ID = cluster_ID;
        Command = command;
        this.data = data;
    }

    public int getCluster_ID() {
        return Cluster_ID;
    }

    public void setCluster_ID(int cluster_ID) {
        Cluster_ID = cluster_ID;
    }

    public int getCommand() {
        return Command;
    }

    public void setCommand(int command) {
        Command = command;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
