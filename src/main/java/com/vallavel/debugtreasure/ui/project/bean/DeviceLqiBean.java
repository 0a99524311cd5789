/*
 * Models a device reply that wraps a paged table of entries, each with an address pair, network
 * address, depth and link quality value. DeviceLqiBean carries the device address and a data id
 * around DataBean. DataBean holds an int result, MaxNumItems, StartIndex, ReturnNum and the
 * TableList rows. When read with Gson, each field takes the key of its exact name, except lqi,
 * which is bound to "LQI".
 */
package com.vallavel.debugtreasure.ui.project.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceLqiBean implements Serializable {

    /**
     * The upper-case names are the payload keys. Gson matches names case-sensitively, so renaming
     * a field stops it from being filled.
     */
    private String DeviceAddr;
    private int Data_ID;
    private DataBean Data;

    public String getDeviceAddr() {
        return DeviceAddr;
    }

    public void setDeviceAddr(String DeviceAddr) {
        this.DeviceAddr = DeviceAddr;
    }

    public int getData_ID() {
        return Data_ID;
    }

    public void setData_ID(int Data_ID) {
        this.Data_ID = Data_ID;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Being static and nested, it can be created and serialized without an outer instance. It and
     * TableListBean implement Serializable because Java serialization of DeviceLqiBean fails if
     * any non-transient field's type is not serializable.
     */
    public static class DataBean implements Serializable {

        private int Result;
        private int MaxNumItems;
        private int StartIndex;
        private int ReturnNum;
        /**
         * Stays null when the payload has no TableList key. getTableList returns it as is, so
         * callers meet null in that case.
         */
        private List<TableListBean> TableList;

        public int getResult() {
            return Result;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public int getMaxNumItems() {
            return MaxNumItems;
        }

        public void setMaxNumItems(int MaxNumItems) {
            this.MaxNumItems = MaxNumItems;
        }

        public int getStartIndex() {
            return StartIndex;
        }

        public void setStartIndex(int StartIndex) {
            this.StartIndex = StartIndex;
        }

        public int getReturnNum() {
            return ReturnNum;
        }

        public void setReturnNum(int ReturnNum) {
            this.ReturnNum = ReturnNum;
        }

        public List<TableListBean> getTableList() {
            return TableList;
        }

        public void setTableList(List<TableListBean> TableList) {
            this.TableList = TableList;
        }

        public static class TableListBean implements Serializable {

            /**
             * The row fields are public as well as having accessors, so code may read or write
             * them either way.
             */
            public String ExtendedPan;
            public String MacAddress;
            public int nwkAddr;
            public int Description;
            public int Perimit;
            public int Depth;
            /**
             * Without this annotation Gson would look for the key "lqi" and leave the value at 0
             * for a payload that sends "LQI".
             */
            @SerializedName("LQI")
            private int lqi;

            public String getExtendedPan() {
                return ExtendedPan;
            }

            public void setExtendedPan(String ExtendedPan) {
                this.ExtendedPan = ExtendedPan;
            }

            public String getMacAddress() {
                return MacAddress;
            }

            public void setMacAddress(String MacAddress) {
                this.MacAddress = MacAddress;
            }

            public int getNwkAddr() {
                return nwkAddr;
            }

            public void setNwkAddr(int nwkAddr) {
                this.nwkAddr = nwkAddr;
            }

            public int getDescription() {
                return Description;
            }

            public void setDescription(int Description) {
                this.Description = Description;
            }

            public int getPerimit() {
                return Perimit;
            }

            public void setPerimit(int Perimit) {
                this.Perimit = Perimit;
            }

            public int getDepth() {
                return Depth;
            }

            public void setDepth(int Depth) {
                this.Depth = Depth;
            }

            public int getLqi() {
                return lqi;
            }

            public void setLqi(int lqi) {
                this.lqi = lqi;
            }
        }
    }
}
