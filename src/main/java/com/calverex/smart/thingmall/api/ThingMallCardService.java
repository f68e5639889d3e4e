/*
 * Abstract mall card service: subclasses build the card's View from a Context and refresh its
 * content when update is called.
 */
package com.calverex.smart.thingmall.api;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import unnamed.BaseService;

/**
 * 统一管控商城抽象接口
 *
 */
@Keep
public abstract class ThingMallCardService extends BaseService {

    public abstract View getView(Context context);

    public abstract void update();


    public ThingMallCardService() {
    }

}
