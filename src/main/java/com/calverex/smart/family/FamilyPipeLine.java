/*
 * A startup pipeline step that, each time it runs, registers the single shared FamilyInitTask
 * instance with the launcher application agent.
 */
package com.calverex.smart.family;

import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.api.start.LauncherApplicationAgent;

import unnamed.FamilyInitTask;

public class FamilyPipeLine extends AbstractPipeLineRunnable {
    /**
     * pipeline execution flow
     */
    @Override
    public final void run() {
        LauncherApplicationAgent.getInstance().register(FamilyInitTask.Holder.INSTANCE);
    }
}
