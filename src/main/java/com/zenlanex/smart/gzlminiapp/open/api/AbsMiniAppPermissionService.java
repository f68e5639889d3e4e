/*
 * Abstract check of a named permission against a UniSdkContext, which returns its answer as an
 * int.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import unnamed.BaseService;
import unnamed.UniSdkContext;

public abstract class AbsMiniAppPermissionService extends BaseService {

    public abstract int checkPermission(UniSdkContext context, String permission);
}
