/*
 * Holds the settings for a face landmarker run: the model details, a running mode that starts as
 * IMAGE, and which delegate to use.
 */
package com.calverex.smart.facelandmarker.api.bean;

import androidx.annotation.NonNull;

public class Config {
    public FaceLandmarkerModelInfo modelInfo;
    public ThingRunningMode runningMode = ThingRunningMode.IMAGE;
    /**
     * These are the allowed values for currentDelegate, which starts at CPU.
     */
    public static final int DELEGATE_CPU = 0;
    public static final int DELEGATE_GPU = 1;
    public int currentDelegate = DELEGATE_CPU;

    @NonNull
    @Override
    public String toString() {
        return "Config{" +
                "modelInfo=" + modelInfo +
                ", runningMode=" + runningMode +
                ", currentDelegate=" + currentDelegate +
                '}';
    }
}
