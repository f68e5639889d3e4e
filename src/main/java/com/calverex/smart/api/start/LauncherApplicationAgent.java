/*
 * The launcher's agent: startup pipelines register the tasks that initialise their modules here;
 * a task runs once, when it is first registered.
 */
package com.calverex.smart.api.start;

import java.util.LinkedHashSet;
import java.util.Set;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    public final Set<Runnable> tasks = new LinkedHashSet<>();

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
}
