/*
 * Stand-in for the analytics SDK: init keeps the application it is started with.
 */
package com.calverex.smart.statsdk;

import android.app.Application;

public class AnalysisManager {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}
