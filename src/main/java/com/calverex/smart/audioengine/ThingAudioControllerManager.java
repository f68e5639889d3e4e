/*
 * Provides a static factory that hands callers a new audio controller for a given device id,
 * exposing it only through the controller interface so callers never depend on the concrete class.
 */
package com.calverex.smart.audioengine;

import androidx.annotation.Keep;

import com.ai.ct.Tracer;
import com.calverex.smart.audioengine.api.ThingAudioControllerInterface;

/**
 * The androidx Keep annotation stops code shrinkers from removing or renaming this class, so
 * callers that look it up by name still find it.
 */
@Keep
public class ThingAudioControllerManager {

    private static final String TAG = "ThingCameraAudioControllerManager";

    /**
     * No caching: every call builds a fresh controller, and deviceId is passed through unchecked,
     * including null.
     */
    public static ThingAudioControllerInterface createAudioController(String deviceId) {
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        // The concrete CameraAudioController is created here and returned as the interface type.
        return new CameraAudioController(deviceId);
    }
}
