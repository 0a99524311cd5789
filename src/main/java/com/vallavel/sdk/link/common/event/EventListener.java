/*
 * Callback that receives each message posted to a topic it is registered for.
 */
package com.vallavel.sdk.link.common.event;

public interface EventListener {
     void onMessage(final Object msg);
}
