/*
 * Forwards time-set and time-zone-changed broadcasts to the listener currently stored on its
 * TimeChangeService and ignores any other action.
 */
package com.calverex.smart.messagepush.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TimeChangeListener;

public final class TimeChangeReceiver extends BroadcastReceiver {
    public final TimeChangeService service;

    public TimeChangeReceiver(TimeChangeService timeChangeService) {
        this.service = timeChangeService;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        TimeChangeListener listener;
        String action = intent.getAction();
        // The listener is read from the service on each broadcast, so replacing or clearing it
        // applies to the next broadcast without registering the receiver again. A null listener
        // simply drops the event.
        TimeChangeService timeChangeService = this.service;
        if (!action.equals("android.intent.action.TIMEZONE_CHANGED")) {
            if (action.equals("android.intent.action.TIME_SET") && (listener = timeChangeService.callback) != null) {
                listener.onTimeChanged();
            }
        } else {
            TimeChangeListener timezoneListener = timeChangeService.callback;
            if (timezoneListener != null) {
                timezoneListener.onTimeChanged();
            }
        }
    }
}
