/*
 * Abstract push service contract built on BaseService. Implementations cache messages by id, type
 * and extra, and answer whether a message already exists. They accept incoming pushes in several
 * shapes (PushBean, ThingPushBean, PushAlarmBean), either to parse them or to handle them. They
 * surface output as notifications, pop-up windows with a title and content, or a screen wake-up
 * for a given Context. Callers can register an IPushJumpInterceptionCallBack, and initPushCenter
 * is the setup entry. No call order is enforced at this level; that is left to implementations.
 */
package com.calverex.smart.api;

import android.content.Context;

import com.calverex.smart.android.push.bean.PushAlarmBean;
import com.calverex.smart.api.bean.NotificationBean;
import com.calverex.smart.api.bean.PushBean;
import com.calverex.smart.sdk.bean.push.ThingPushBean;

import unnamed.BaseService;

public abstract class PushCenterService extends BaseService {
    public abstract void addCacheMessage(String messageId, String messageType, String extra);

    public abstract void addPushJumpInterceptor(IPushJumpInterceptionCallBack iPushJumpInterceptionCallBack);

    public abstract void handlePushBean(PushBean pushBean);

    public abstract void handleThingPushBean(ThingPushBean thingPushBean);

    /**
     * Marked deprecated. The three-argument overload also takes the same extra value that
     * addCacheMessage stores.
     */
    @Deprecated
    public abstract boolean ifMsgExist(String messageId, String messageType);

    public abstract boolean ifMsgExist(String messageId, String messageType, String extra);

    public abstract void initPushCenter();

    /**
     * Marked deprecated. The two-argument overload also takes a source string.
     */
    @Deprecated
    public abstract void onPostData(PushBean pushBean);

    public abstract void onPostData(PushBean pushBean, String source);

    public abstract void parsePushAlarmBean(PushAlarmBean pushAlarmBean);

    public abstract void parsePushBean(PushBean pushBean);

    public abstract void parseThingPushBean(ThingPushBean thingPushBean);

    public abstract void showNotificaion(NotificationBean notificationBean);

    public abstract void showPopWindow(String title, String content);

    public abstract void wakeUpScreen(Context context);
}
