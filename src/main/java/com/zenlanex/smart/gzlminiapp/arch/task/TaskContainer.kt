/*
 * Runs its tasks in order on the executor, then calls back; a cancelled container runs no
 * further task and does not call back. Tasks publish what they load under their result class.
 */
package com.zenlanex.smart.gzlminiapp.arch.task

import unnamed.TaskExecutor

class TaskContainer(private val executor: TaskExecutor) {
    interface Task {
        fun start()
    }

    private val tasks = ArrayList<Task>()
    private val results = HashMap<Class<*>, Any>()
    @Volatile
    private var cancelled = false

    fun add(task: Task) {
        tasks.add(task)
    }

    fun execute(callback: () -> Unit) {
        executor.run {
            for (task in tasks) {
                if (cancelled) return@run
                task.start()
            }
            if (!cancelled) callback()
        }
    }

    fun cancel() {
        cancelled = true
    }

    fun <T> put(type: Class<T>, value: T) {
        results[type] = value as Any
    }

    fun <T> get(type: Class<T>): T? = type.cast(results[type])
}
