/*
 * Empty abstract BaseService subtype that declares no members of its own.
 */
package com.calverex.smart.tracker.api;

import unnamed.BaseService;

public abstract class AutoTrackPageEventService extends BaseService {
}
