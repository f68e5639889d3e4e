/*
 * Scheduler that runs each runnable on its executor.
 */
package unnamed;

import com.calverex.smart.asynclib.schedulers.Scheduler;

import java.util.concurrent.Executor;

public class ExecutorScheduler implements Scheduler {
    private final Executor executor;

    public ExecutorScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        // The executor decides which thread runs the runnable and in what order; nothing is queued
        // or caught here.
        executor.execute(runnable);
    }
}
