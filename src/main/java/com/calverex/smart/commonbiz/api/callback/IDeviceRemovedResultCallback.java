/*
 * Empty callback interface with no methods, usable only as a type.
 */
package com.calverex.smart.commonbiz.api.callback;

public interface IDeviceRemovedResultCallback {
}
