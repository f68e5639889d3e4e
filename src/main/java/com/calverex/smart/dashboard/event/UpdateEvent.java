/*
 * Subscriber contract that takes each UpdateEventModel through a single handler.
 */
package com.calverex.smart.dashboard.event;

import unnamed.UpdateEventModel;

public interface UpdateEvent {
    void onEventMainThread(UpdateEventModel event);
}
