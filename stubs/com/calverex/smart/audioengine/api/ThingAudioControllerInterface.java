/*
 * Stand-in for the camera audio engine's controller contract (camera audio can't run here).
 */
package com.calverex.smart.audioengine.api;

public interface ThingAudioControllerInterface {
}
