/*
 * The family (home) service: knows the current home and forgets it when the user logs out.
 */
package com.calverex.smart.commonbiz.api.family;

import unnamed.BaseService;

public abstract class AbsFamilyService extends BaseService {
    public abstract long currentHomeId();

    public abstract void onLogout();
}
