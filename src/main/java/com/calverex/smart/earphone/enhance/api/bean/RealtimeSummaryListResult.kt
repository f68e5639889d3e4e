/*
 * The realtime summaries of one recording as the cloud returns them.
 */
package com.calverex.smart.earphone.enhance.api.bean

class RealtimeSummaryListResult {
    var recordId: String? = null
    var list: List<String>? = null
}
