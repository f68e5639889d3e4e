/*
 * Hands on the context of the device list's host.
 */
package com.calverex.smart.device.list.api;

public interface IContextChain {
}
