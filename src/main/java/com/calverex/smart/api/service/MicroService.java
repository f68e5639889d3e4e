/*
 * Second name of the service base: a MicroService is looked up like any BaseService.
 */
package com.calverex.smart.api.service;

import unnamed.BaseService;

public abstract class MicroService extends BaseService {
}
