/*
 * Where a scheduled task runs.
 */
package com.calverex.smart.asynclib.schedulers;

public interface Scheduler {
    void execute(Runnable runnable);
}
