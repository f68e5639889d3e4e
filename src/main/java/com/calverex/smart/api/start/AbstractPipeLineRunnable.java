/*
 * Abstract scheduled-task base that adds nothing to AbsScheduledTask.
 */
package com.calverex.smart.api.start;

import unnamed.AbsScheduledTask;

public abstract class AbstractPipeLineRunnable extends AbsScheduledTask {
}
