/*
 * Base service contract for tracking a push registration by token and push type.
 */
package com.calverex.smart.pushcenter.track;

import unnamed.BaseService;

public abstract class AbsTrackStatService extends BaseService {
    public abstract void trackRegister(String pushToken, String pushType);
}
