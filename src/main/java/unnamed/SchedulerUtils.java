/*
 * The app's shared schedulers, each backed by its own executor.
 */
package unnamed;

import com.calverex.smart.asynclib.schedulers.Scheduler;

import java.util.concurrent.Executors;

public class SchedulerUtils {
    /**
     * SHARED and IO are separate cached pools: each adds threads on demand and reuses idle ones.
     * DEFAULT has one thread, so its tasks run one at a time in the order they are submitted.
     */
    private static final Scheduler SHARED = new ExecutorScheduler(Executors.newCachedThreadPool());
    private static final Scheduler IO = new ExecutorScheduler(Executors.newCachedThreadPool());
    private static final Scheduler DEFAULT = new ExecutorScheduler(Executors.newSingleThreadExecutor());

    public static Scheduler getScheduler() {
        return SHARED;
    }

    public static Scheduler io() {
        return IO;
    }

    public static Scheduler defaultScheduler() {
        return DEFAULT;
    }
}
