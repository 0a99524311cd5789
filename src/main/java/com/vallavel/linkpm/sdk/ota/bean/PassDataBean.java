/*
 * Serializable message shape whose field names copy the sample keys, including capitals and
 * underscores. The int fields default to 0 when unset, while the sample shows -1 for Data_ID.
 * Getters return raw values, so DeviceAddr and Data can be null.
 */
package com.vallavel.linkpm.sdk.ota.bean;

import java.io.Serializable;

public class PassDataBean implements Serializable {
    /**
     * Device_ID : 1
     * DeviceAddr : 19
     * Epoint : 0
     * Data_ID : -1
     * Data : {"PassData":""}
     */

    private int Device_ID;
    /**
     * The address is a String even though the id beside it is an int.
     */
    private String DeviceAddr;
    private int Epoint;
    private int Data_ID;
    /**
     * Nested object; it is null until set, so read getData() only after checking.
     */
    private DataBean Data;

    public int getDevice_ID() {
        return Device_ID;
    }

    public void setDevice_ID(int device_ID) {
        Device_ID = device_ID;
    }

    public String getDeviceAddr() {
        return DeviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        DeviceAddr = deviceAddr;
    }

    public int getEpoint() {
        return Epoint;
    }

    public void setEpoint(int epoint) {
        Epoint = epoint;
    }

    public int getData_ID() {
        return Data_ID;
    }

    public void setData_ID(int data_ID) {
        Data_ID = data_ID;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Wraps the single pass-through payload string.
     */
    public static class DataBean implements Serializable {
        /**
         * PassData :
         * 10&23&30&40&50&01&00&00&00&08&00&00&
         */

        private String PassData;

        public String getPassData() {
            return PassData;
        }

        public void setPassData(String passData) {
            PassData = passData;
        }
    }
}
