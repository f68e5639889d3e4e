/*
 * Single-method hook that receives a RouteRequest and returns the RouteRequest to continue with.
 */
package com.calverex.smart.api.router;

import unnamed.RouteRequest;

public interface RouterInterceptor {
    RouteRequest intercept(RouteRequest request);
}
