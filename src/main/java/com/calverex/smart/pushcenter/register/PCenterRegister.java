/*
 * The push center's register: routes "register" to each push channel's route app.
 */
package com.calverex.smart.pushcenter.register;

import android.content.Context;
import android.os.Bundle;

import unnamed.RouteNavigator;

/**
 * Keeps no state, so the shared instance from getInstance behaves the same as any other.
 */
public class PCenterRegister {
    /**
     * The array order is the order in which register reaches the channels, thingPush first; a name
     * added here gets the same register request.
     */
    public static final String[] CHANNELS = {"thingPush", "honorPush"};
    private static final PCenterRegister INSTANCE = new PCenterRegister();

    public static PCenterRegister getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        for (String channel : CHANNELS) {
            // A new Bundle for each channel keeps the extras of the two route calls separate.
            Bundle bundle = new Bundle();
            bundle.putString("action", "register");
            RouteNavigator.route(context, channel, bundle, 0);
        }
    }
}
