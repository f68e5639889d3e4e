/*
 * Stand-in for the camera audio controller of one device (camera audio can't run here): it keeps
 * the device id and plays nothing.
 */
package com.calverex.smart.audioengine;

import com.calverex.smart.audioengine.api.ThingAudioControllerInterface;

public class CameraAudioController implements ThingAudioControllerInterface {
    public final String deviceId;

    public CameraAudioController(String deviceId) {
        this.deviceId = deviceId;
    }
}
