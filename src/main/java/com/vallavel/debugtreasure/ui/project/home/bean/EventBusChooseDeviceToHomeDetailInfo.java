/*
 * Holds no fields; an instance carries no data beyond its type.
 */
package com.vallavel.debugtreasure.ui.project.home.bean;

import java.io.Serializable;

public class EventBusChooseDeviceToHomeDetailInfo implements Serializable {
}
