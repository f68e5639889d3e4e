/*
 * Abstract scene business service base that holds one shared loading flag, initially false, kept
 * in an AtomicBoolean so threads can read and change it.
 */
package com.calverex.smart.scene.business.api;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BaseService;

public abstract class IThingSceneBusinessService extends BaseService {

    public final AtomicBoolean loading = new AtomicBoolean(false);

    public IThingSceneBusinessService() {
    }


}
