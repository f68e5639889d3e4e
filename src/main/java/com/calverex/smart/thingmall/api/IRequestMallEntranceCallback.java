/*
 * Callback type that ThingMallService.requestMallEntrance takes.
 */
package com.calverex.smart.thingmall.api;

public interface IRequestMallEntranceCallback {
}
