/*
 * Welfare entries: the positions checked so far, their icons and their image addresses.
 */
package unnamed

import android.content.Context
import com.calverex.smart.personal.center.plug.R

object WelfareEntryHelper {
    val checkedEntries = LinkedHashSet<String>()
    var imageBaseUrl = ""
    val entryIconRes = R.drawable.personal_welfare_chip_placeholder
    val entryAltIconRes = R.drawable.personal_welfare_banner_placeholder

    fun checkEntry(posCode: String) {
        checkedEntries.add(posCode)
    }

    fun imageUrl(context: Context, name: String): String = if (imageBaseUrl.isEmpty()) "" else imageBaseUrl + name
}
