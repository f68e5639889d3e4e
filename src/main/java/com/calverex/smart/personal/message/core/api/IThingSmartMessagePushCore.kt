/*
 * Contract for the push-message core: callers register keyed listeners and push tokens, send
 * notices and marketing pushes, query a device's push records, subscribe to topics and show
 * warning notices. Each request reports its result through its own callback type, while
 * setPushCallback installs a general push callback and onDestroy releases the core.
 */
package com.calverex.smart.personal.message.core.api

import com.calverex.smart.personal.message.core.bean.WarnNoticeExpr
import com.calverex.smart.sdk.bean.push.PushType

import unnamed.MarketingCallback
import unnamed.PushCallback
import unnamed.PushListener
import unnamed.RecordsCallback
import unnamed.SendCallback
import unnamed.TokenCallback
import unnamed.TopicCallback
import unnamed.WarnCallback

/**
 * Message Push
 *
 */
interface IThingSmartMessagePushCore {
    /**
     * 设置推送消息的回调监听
     *
     * @param key      自定义key
     * @param listener 推送监听
     */
    fun registerPushListener(key: String, listener: PushListener)

    fun sendPushNotice(pushType: PushType, alarmType: Int, callback: SendCallback?)

    fun registerPushToken(pushTypeBack: PushType, callback: TokenCallback?)

    /**
     * Records are paged by a string offset and an integer limit.
     */
    fun queryPushRecords(
        devId: String,
        offset: String,
        limit: Int,
        callback: RecordsCallback
    )


    fun subscribePushTopic(subscribeTopic: String, callback: TopicCallback)

    fun showWarnNotice(warnNoticeExpr: WarnNoticeExpr, callback: WarnCallback)

    fun sendMarketingPush(
        recipes: String,
        title: String,
        content: String,
        callback: MarketingCallback
    )

    fun setPushCallback(mPushCallback: PushCallback)

    fun onDestroy()
}
