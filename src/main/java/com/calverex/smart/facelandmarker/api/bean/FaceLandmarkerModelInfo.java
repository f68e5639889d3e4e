/*
 * Carries the model path and tuning values for face landmark detection. By default all three
 * confidence thresholds are 0.5, one face is tracked and blendshape output is on.
 */
package com.calverex.smart.facelandmarker.api.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class FaceLandmarkerModelInfo {
    private static final float DEFAULT_FACE_DETECTION_CONFIDENCE = 0.5F;
    private static final float DEFAULT_FACE_TRACKING_CONFIDENCE = 0.5F;
    private static final float DEFAULT_FACE_PRESENCE_CONFIDENCE = 0.5F;
    public float faceDetectionThreshold = DEFAULT_FACE_DETECTION_CONFIDENCE;
    public float faceTrackingThreshold = DEFAULT_FACE_TRACKING_CONFIDENCE;
    public float facePresenceThreshold = DEFAULT_FACE_PRESENCE_CONFIDENCE;
    public int maxNumFaces = 1;
    public boolean outputFaceBlendshapes = true;
    public String modelPath;

    /**
     * Only the path is checked: a null or empty modelPath gives false. The thresholds and
     * maxNumFaces are accepted whatever their values.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(modelPath);
    }

    @NonNull
    @Override
    public String toString() {
        return "FaceLandmarkerModelInfo{" +
                "faceDetectionThreshold=" + faceDetectionThreshold +
                ", faceTrackingThreshold=" + faceTrackingThreshold +
                ", facePresenceThreshold=" + facePresenceThreshold +
                ", maxNumFaces=" + maxNumFaces +
                ", outputFaceBlendshapes=" + outputFaceBlendshapes +
                ", modelPath='" + modelPath + '\'' +
                '}';
    }
}
