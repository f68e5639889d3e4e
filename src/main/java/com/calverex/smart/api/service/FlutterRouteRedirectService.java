/*
 * Abstract service type with no members of its own, holding two empty nested interfaces, one for
 * callbacks and one for URL interceptors.
 */
package com.calverex.smart.api.service;

import unnamed.BaseService;

public abstract class FlutterRouteRedirectService extends BaseService {

    public interface InterceptorCallback {
    }

    public interface UrlInterceptor {
    }
}
