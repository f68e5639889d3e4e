/*
 * Abstract service type with no members of its own, holding a single empty nested interface.
 */
package com.calverex.smart.api.service;

import unnamed.BaseService;

public abstract class FlutterActivityResultService extends BaseService {

    public interface IFlutterActivityResult2 {
    }
}
