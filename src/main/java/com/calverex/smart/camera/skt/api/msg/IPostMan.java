/*
 * Sender that posts skt messages to a camera, reports each handling result through a callback, and
 * exposes its send timeout.
 */
package com.calverex.smart.camera.skt.api.msg;

import unnamed.SktMessage;

public interface IPostMan {

    /**
     * @return timeout of data sending.
     */
    long timeout();

    /**
     * Posts a message to the camera.
     *
     * @param message message to send
     * @param callback callback for the handling result
     */
    void postMessage(SktMessage message, HandleEventResultCallback callback);
}
