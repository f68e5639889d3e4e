/*
 * Generic interface typed by a BaseService subtype; it declares no methods.
 */
package com.calverex.smart.api.service;

import unnamed.BaseService;

public interface DefaultServiceProxy<T extends BaseService> {
}
