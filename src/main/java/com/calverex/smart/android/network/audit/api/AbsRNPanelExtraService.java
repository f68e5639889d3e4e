/*
 * Net-audit service that RN panels hand the image URIs they load to.
 */
package com.calverex.smart.android.network.audit.api;

import unnamed.BaseService;

public abstract class AbsRNPanelExtraService extends BaseService {
    public abstract void setImageUri(String url);
}
