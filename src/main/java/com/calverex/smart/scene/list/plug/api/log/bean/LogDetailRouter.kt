/*
 * Opens one scene log entry.
 */
package com.calverex.smart.scene.list.plug.api.log.bean

class LogDetailRouter(val logId: String)
