/*
 * Stand-in for the location SDK's provider contract (no location provider here).
 */
package com.calverex.listener;

import com.calverex.stencil.bean.location.LocationParam;

public interface ILocation {
    void start(LocationParam param);

    void stop();
}
