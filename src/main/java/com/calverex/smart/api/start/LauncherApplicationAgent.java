/*
 * The launcher's agent: startup pipelines register the tasks that initialise their modules here;
 * a task runs once, when it is first registered. It also tells whether this is the main process:
 * the one whose name is the package name.
 */
package com.calverex.smart.api.start;

import android.app.Application;

import com.calverex.smart.base.utils.ThingNetworkUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.AppContextHolder;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    public final Set<Runnable> tasks = new LinkedHashSet<>();

    /** This process's name; the main process is the one named after the package. */
    public String processName = Application.getProcessName();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public void register(Runnable task) {
        boolean added;
        synchronized (tasks) {
            added = tasks.add(task);
        }
        if (added) {
            task.run();
        }
    }

    /** The fast TCP connection is up when the active network is connected. */
    public boolean tcpFastConnected() {
        return ThingNetworkUtils.isActiveNetworkConnected();
    }

    public boolean isMainProcess() {
        Application app = AppContextHolder.getApplication();
        return app.getPackageName().equals(Application.getProcessName());
    }
}
