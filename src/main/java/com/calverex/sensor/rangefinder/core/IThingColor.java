/*
 * Colour value that can copy itself and apply itself to a Paint.
 */
package com.calverex.sensor.rangefinder.core;

import android.graphics.Paint;

import unnamed.ThingColor;

public interface IThingColor {
    ThingColor copy();

    void applyTo(Paint paint);
}
