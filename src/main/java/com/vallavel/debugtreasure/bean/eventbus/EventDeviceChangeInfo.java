/*
 * Serializable change record holding an id, a timestamp string and a list of MqttDeviceInfo
 * objects; both string getters return an empty string for null.
 */
package com.vallavel.debugtreasure.bean.eventbus;

import com.vallavel.debugtreasure.bean.MqttDeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventDeviceChangeInfo implements Serializable {

    private String id;
    private String time_stamp;
    private List<MqttDeviceInfo> objects = new ArrayList<>();

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime_stamp() {
        return time_stamp==null?"":time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * When the field is null a new empty list is returned on each call without being stored, so
     * additions made through it are not kept.
     */
    public List<MqttDeviceInfo> getObjects() {
        return objects==null?new ArrayList<>():objects;
    }

    public void setObjects(List<MqttDeviceInfo> objects) {
        this.objects = objects;
    }
}
