/*
 * Abstract mall service that subclasses implement to report mall support and user-center
 * visibility, supply the mall, user-center and applet links, and request the mall entrance through
 * a callback that may be null.
 */
package com.calverex.smart.thingmall.api;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import unnamed.BaseService;

/**
 * 统一管控商城抽象接口
 *
 */
@Keep
public abstract class ThingMallService extends BaseService {

    public abstract boolean isSupportMall();

    public abstract boolean isUserCenterShowMall();

    public abstract String getMallUserCenterUrl();

    public abstract String getMallHomeUrl();

    public abstract String getAppletMallUserCenterLink();

    public abstract void requestMallEntrance(@Nullable IRequestMallEntranceCallback iRequestMallEntranceCallback);

    public ThingMallService() {
    }

}
