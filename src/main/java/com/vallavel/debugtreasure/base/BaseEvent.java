/*
 * Contract for EventBus events: each reports its type as an @EventType string.
 */
package com.vallavel.debugtreasure.base;

public interface BaseEvent {

     @EventType
     String getEventType();
}
