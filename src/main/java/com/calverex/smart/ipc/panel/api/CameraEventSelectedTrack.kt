/*
 * Builds a common event log of device id, page name and type, and sends it through
 * AbsCameraEventReportService obtained from ServiceLocator. Automatic reports that carry an event
 * key are dropped when they repeat the previous one. Both report overloads end in the
 * four-argument one, and the only shared state is the last automatic key.
 */
package com.calverex.smart.ipc.panel.api

import unnamed.ServiceLocator
import java.util.HashMap

/**
 * Camera 面板埋点工具：
 *
 * - 统一 eventId：`thing_ElMvFzfDUqNSxXyNC7IspY8RhnemOzPr`
 * - 统一字段：`device_id` / `pageName` / `type`
 *
 * 对外提供 2 个静态方法（给 Java/Kotlin 都用）：
 * - [report]：普通上报（每次都会发）
 * - [report] + eventKey：自动上报去重（连续相同 key 只上报一次）
 */
object CameraEventSelectedTrack {

    const val EVENT_ID = "thing_ElMvFzfDUqNSxXyNC7IspY8RhnemOzPr"

    const val KEY_DEVICE_ID = "device_id"
    const val KEY_PAGE_NAME = "pageName"
    const val KEY_TYPE = "type"

    const val TYPE_AUTO = "auto"
    const val TYPE_MANUAL = "manual"

    /**
     * 常用的 pageName 取值，
     * 如果还有别的页面要上报，也可以直接传任意字符串。
     */
    const val PAGE_NAME_MESSAGE = "message"
    const val PAGE_NAME_CLOUD = "cloud"
    const val PAGE_NAME_SDCARD = "sdcard"

    /**
     * Holds only the most recent automatic key, so only back-to-back repeats are dropped: keys a,
     * a, b, a send the first a, then b, then the last a. Manual calls never change it.
     */
    @Volatile
    private var lastAutoKey: String? = null

    /**
     * 方法1：普通上报（每次都会上报）
     *
     * @param devId device_id
     * @param pageName pageName（消息/云存储/SD卡），也可传其它自定义字符串
     * @param type auto/manual
     */
    @JvmStatic
    fun report(devId: String?, pageName: String, type: String) {
        report(devId, pageName, type, eventKey = null)
    }

    /**
     * 方法2：自动上报去重（连续相同 key 只上报一次）
     *
     * - type=manual 不去重
     * - type=auto 且 eventKey 非空才去重
     *
     * @param eventKey 自动上报去重用的 key
     */
    @JvmStatic
    fun report(devId: String?, pageName: String, type: String, eventKey: String?) {
        if (type == TYPE_AUTO && !eventKey.isNullOrEmpty()) {
            // A null devId becomes empty, so a null id and an empty id give the same key, for
            // example "|cloud|k1".
            val key = (devId ?: "") + "|" + pageName + "|" + eventKey
            if (key == lastAutoKey) return
            lastAutoKey = key
        }

        val service = ServiceLocator.getInstance()
            .getService<AbsCameraEventReportService>(AbsCameraEventReportService::class.java.name) ?: return
        val log: MutableMap<String, Any> = HashMap()
        log[KEY_DEVICE_ID] = devId ?: ""
        log[KEY_PAGE_NAME] = pageName
        log[KEY_TYPE] = type
        service.sendCommonEventLog(EVENT_ID, log)
    }
}
