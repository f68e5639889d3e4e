/*
 * Facts about the running app process: it is the main process when its name is the package name.
 */
package com.calverex.smart.api.start;

import android.app.Application;

import unnamed.AppContextHolder;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public boolean isMainProcess() {
        Application app = AppContextHolder.getApplication();
        return app.getPackageName().equals(Application.getProcessName());
    }
}
