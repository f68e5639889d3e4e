/*
 * The view that hosts an IChart (temperature and humidity chart).
 */
package com.calverex.sensor.charts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ThingTemHumSmartChart extends View {
    public ThingTemHumSmartChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
