/*
 * A startup or logout pipeline task. runOn() names the scheduler it runs on; the default, null,
 * runs it on the thread that runs the pipeline.
 */
package unnamed;

import com.calverex.smart.asynclib.schedulers.Scheduler;

public abstract class AbsScheduledTask implements Runnable {
    @Override
    public abstract void run();

    public Scheduler runOn() {
        return null;
    }
}
