/*
 * What the language-debug screen works with: the chosen-language status and the language packs.
 */
package unnamed

import com.calverex.smart.dynamic.string.api.AbsLanguageDebugStatusService

class MultiLangController(
    @JvmField val statusService: AbsLanguageDebugStatusService?,
    @JvmField val repository: MultiLangRepository,
)
