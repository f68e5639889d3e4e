/*
 * Deprecated abstract service type that declares no members beyond those of BaseService.
 */
package com.calverex.smart.api.loginapi;

import unnamed.BaseService;

@Deprecated
public abstract class FlutterRouteService extends BaseService {
}
