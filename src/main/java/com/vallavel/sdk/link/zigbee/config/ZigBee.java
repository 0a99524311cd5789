/*
 * Groups protocol constants in two annotation types with source retention: int command codes and
 * String reply names. The values are compile-time constants, so using code gets them copied in at
 * compile time.
 */
package com.vallavel.sdk.link.zigbee.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZigBee {

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandType {
        int GwLinuxLocate = 0x55;
        int GetDeviceInfo = 0x5d;
        int SearchNewDevice = 0x5e;
        /**
         * 0x63 is 99 and DeviceRename's 0x60 is 96, the two codes named in the Command note of
         * ZBBaseSendBean.
         */
        int RemoveDevice = 0x63;
        int DeviceRename = 0x60;
        int SetEPDeviceFunctionType = 0x6e;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReplyTopicType {
        String GwLinuxLocate = "GwLinuxLocate_Respon";

        String RemoveDevice = "RemoveDeviceRespon";

        String DeviceRename = "DeviceRenameRespon";

        String SetJoiningModeRespon = "SetJoiningMode_Respon";

        String GetDeviceInfo = "DeviceInfoRespon";

        String SearchNewDevice = "Device/SearchNewDevice";

        String SetEPDeviceFunctionType = "Device/SetEPDeviceFunctionType";

        String Identify = "Identify";

        String DeviceInComingRespon = "DeviceInComingRespon";
    }

}
