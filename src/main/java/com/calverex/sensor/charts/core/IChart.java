/*
 * Declares a chart over timestamp-keyed entries that a ThingTemHumSmartChart hosts. The chart is
 * handed that view through onChartAttached and receives the view's touch events. It exposes its
 * data sets, entries found by timestamp, highlights and a renderer, all against a ChartViewport.
 * transformValues and inverseTransformValues map float arrays through a viewport in opposite
 * directions.
 */
package com.calverex.sensor.charts.core;

import android.view.MotionEvent;

import com.calverex.sensor.charts.view.ThingTemHumSmartChart;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChartDataSet;
import unnamed.ChartEntry;
import unnamed.ChartRenderer;
import unnamed.ChartViewport;

public interface IChart {

    void setDrawOffsets(int left, int top, int right);

    ArrayList getHighlightsAt(ChartViewport viewport);

    List<ChartDataSet> getDataSets();

    int getDataCount();

    ChartEntry getEntryAt(long timestamp);

    ChartRenderer getRenderer();

    int indexOfTimestamp(long timestamp);

    void onChartAttached(ThingTemHumSmartChart thingTemHumSmartChart);

    void prepareValues(ChartViewport viewport);

    boolean isDragEnabled();

    boolean isEmpty();

    boolean isHighlightEnabled();

    boolean onTouchEvent(ThingTemHumSmartChart thingTemHumSmartChart, MotionEvent motionEvent);
    float[] transformValues(ChartViewport viewport, float[] values);
    float[] inverseTransformValues(ChartViewport viewport, float[] values);

}
