/*
 * A launcher task whose result type is LynxExtension; starting it stores a newly constructed
 * instance through setInstance.
 */
package com.zenlanex.smart.gzlminiapp.core.launcher.task

import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.launcher.pipeline.LoadJsTask

import unnamed.LynxExtension

class LoadJsLynxExtTask(taskContainer: TaskContainer) : LoadJsTask<LynxExtension>(taskContainer) {

    override fun getTaskClass(): Class<LynxExtension> {
        return LynxExtension::class.java
    }

    /**
     * Each call builds a new LynxExtension synchronously and hands it to setInstance.
     */
    override fun start() {
        setInstance(LynxExtension())
    }
}
