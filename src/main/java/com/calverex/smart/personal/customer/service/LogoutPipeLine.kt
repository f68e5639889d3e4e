/*
 * A startup pipeline step run during logout that logs, then removes the stored AIHELP_TOKEN entry
 * from the global MMKV store.
 */
package com.calverex.smart.personal.customer.service

import com.calverex.smart.android.base.mmkv.util.GlobalMMKVManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.start.AbstractPipeLineRunnable

class LogoutPipeLine : AbstractPipeLineRunnable() {
    override fun run() {
        L.i("LogoutPipeLine", "clear aihelp token in logout pipeline")
        GlobalMMKVManager.getMMKVManager().remove("AIHELP_TOKEN")
    }
}
