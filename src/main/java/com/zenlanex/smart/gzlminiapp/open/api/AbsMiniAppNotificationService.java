/*
 * Abstract service type that declares no members beyond those of BaseService.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import unnamed.BaseService;

public abstract class AbsMiniAppNotificationService extends BaseService {
}
