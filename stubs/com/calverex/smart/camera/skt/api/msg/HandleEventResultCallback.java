/*
 * Stand-in for the skt transport's message result callback (camera SDK, can't run here).
 */
package com.calverex.smart.camera.skt.api.msg;

public interface HandleEventResultCallback {
}
