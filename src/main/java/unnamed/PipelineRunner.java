/*
 * Runs each task of a pipeline on the scheduler it names, or at once when it names none.
 */
package unnamed;

import com.calverex.smart.asynclib.schedulers.Scheduler;

import java.util.List;

public class PipelineRunner {
    public static void run(List<Class<? extends AbsScheduledTask>> tasks) {
        for (Class<? extends AbsScheduledTask> type : tasks) {
            AbsScheduledTask task;
            try {
                task = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            Scheduler scheduler = task.runOn();
            if (scheduler == null) {
                task.run();
            } else {
                scheduler.execute(task);
            }
        }
    }
}
