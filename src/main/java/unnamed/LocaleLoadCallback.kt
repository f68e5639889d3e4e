/*
 * Ends a language switch once the loader is done with the locale's pack, whether or not it got one.
 */
package unnamed

class LocaleLoadCallback(private val switchCallback: LanguageSwitchCallback) {
    fun onLoaded(success: Boolean) {
        switchCallback.onFinish()
    }
}
