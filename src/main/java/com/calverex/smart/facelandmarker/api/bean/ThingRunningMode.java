/*
 * How the face landmarker takes its input.
 */
package com.calverex.smart.facelandmarker.api.bean;

public enum ThingRunningMode {
    IMAGE
}
