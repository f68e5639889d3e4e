/*
 * Pen of an IThingDrawInfoItem; no member is called yet.
 */
package com.calverex.sensor.rangefinder.core;

public interface IThingDrawPen {
}
