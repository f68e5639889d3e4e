/* A launcher task that loads one instance of its result class and publishes it in its container. */
package com.zenlanex.smart.gzlminiapp.core.launcher.pipeline

import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer

abstract class LoadJsTask<T>(private val taskContainer: TaskContainer) : TaskContainer.Task {
    private var instance: T? = null

    abstract fun getTaskClass(): Class<T>

    fun setInstance(value: T) {
        instance = value
        taskContainer.put(getTaskClass(), value)
    }

    fun getInstance(): T? = instance
}
