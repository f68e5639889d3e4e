/*
 * Listener notified with an ActivityCloseEventModel through onEvent.
 */
package com.calverex.smart.activator.device.guide.event;

import unnamed.ActivityCloseEventModel;

public interface ActivityCloseEvent {
    void onEvent(ActivityCloseEventModel eventModel);
}
