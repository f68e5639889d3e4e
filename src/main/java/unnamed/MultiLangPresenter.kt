/*
 * Presenter of the language-debug screen (its page).
 */
package unnamed

import com.calverex.smart.multilingual.activity.LanguageDebugActivity

class MultiLangPresenter(@JvmField val page: LanguageDebugActivity)
