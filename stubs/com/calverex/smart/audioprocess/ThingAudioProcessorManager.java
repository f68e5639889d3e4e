/*
 * Stand-in for the native audio-processing library (native code can't be had here): it only
 * keeps the context it was set up with.
 */
package com.calverex.smart.audioprocess;

import android.content.Context;

public class ThingAudioProcessorManager {
    public static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }
}
