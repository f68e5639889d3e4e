/*
 * Contract for a camera reached over an skt connection. Callers start and stop sessions, start
 * audio or video streams with optional extras and callback, send commands that may return a
 * response or null, and register listeners for camera events. Sessions are opened and closed with
 * the same SessionRequest type. handleResponse accepts any response object.
 */
package com.calverex.smart.camera.skt.api;

import androidx.annotation.Nullable;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;

import java.util.Map;

import unnamed.CommandRequest;
import unnamed.OpenVideoRequest;
import unnamed.SessionRequest;
import unnamed.StreamCallback;

public interface ISktCamera {
    /**
     * start the video or audio stream
     * @param reqOpenVideo video or audio request
     */
    void startStream(OpenVideoRequest reqOpenVideo, @Nullable Map ext, @Nullable StreamCallback listener);

    /**
     * send request to camera
     * @param request request data
     * @return response data
     */
    @Nullable
    Object sendCommand(CommandRequest request);

    /**
     * start one session between app and device
     * @param request session request
     */
    void startSession(SessionRequest request);

    /**
     * stop one session between app and device
     * @param request session request
     */
    void stopSession(SessionRequest request);

    /**
     * add camera listener
     * @param listener see {@link AbsP2pCameraListener}
     */
    void addCameraListener(AbsP2pCameraListener listener);

    /**
     * remove camera listener
     * @param listener see {@link AbsP2pCameraListener}
     */
    void removeCameraListener(AbsP2pCameraListener listener);


    /**
     * Takes a response back into the camera; the contract puts no type on it beyond Object.
     */
    void handleResponse(Object response);
}
