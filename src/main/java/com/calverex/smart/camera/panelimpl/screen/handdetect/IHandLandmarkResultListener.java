/*
 * Callback contract for hand-landmark detection: one method receives a detection result, the other
 * an integer error code with descriptive text.
 */
package com.calverex.smart.camera.panelimpl.screen.handdetect;

import unnamed.HandLandmarkResult;

public interface IHandLandmarkResultListener {
    /**
     * 检测结果回调
     */
    void onLandmarkResult(HandLandmarkResult handLandmarkResult);

    /**
     * 错误回调
     * @param error error code
     * @param errorInfo error info
     */
    void onLandmarkError(int error, String errorInfo);
}
