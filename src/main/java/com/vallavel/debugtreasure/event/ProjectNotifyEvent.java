package com.vallavel.debugtreasure.event;

/**
 * 工程通知事件
 */
public class ProjectNotifyEvent {
}
