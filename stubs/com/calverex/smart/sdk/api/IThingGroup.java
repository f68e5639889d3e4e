/*
 * Stand-in for the device SDK's group handle (device cloud host); a type only.
 */
package com.calverex.smart.sdk.api;

public interface IThingGroup {
}
