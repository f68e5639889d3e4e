/*
 * Holds the listener for clock changes and owns the receiver, which reads that listener each time
 * a broadcast arrives.
 */
package com.calverex.smart.messagepush.service;

import unnamed.TimeChangeListener;

public final class TimeChangeService {
    public TimeChangeListener callback;
    public final TimeChangeReceiver receiver = new TimeChangeReceiver(this);

    public interface Callback {
    }
}
