/*
 * Empty abstract BaseService subtype that declares no members of its own.
 */
package com.calverex.smart.timer.ui;

import unnamed.BaseService;

public abstract class AbsDeviceTimerService extends BaseService {}
