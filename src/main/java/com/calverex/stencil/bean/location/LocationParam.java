/*
 * Parameters of a location request: the update interval in milliseconds.
 */
package com.calverex.stencil.bean.location;

public class LocationParam {
    private long interval;

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
