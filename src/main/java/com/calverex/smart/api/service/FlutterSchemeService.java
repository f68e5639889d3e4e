/*
 * Empty abstract service type that adds nothing to BaseService.
 */
package com.calverex.smart.api.service;

import unnamed.BaseService;

public abstract class FlutterSchemeService extends BaseService {
}
