/*
 * Hook registered with the push center to intercept the jump that a push opens.
 */
package com.calverex.smart.api;

public interface IPushJumpInterceptionCallBack {
}
