/*
 * After a language switch the page is recreated, so that it shows the new language.
 */
package unnamed

class LanguageSwitchCallback(private val presenter: MultiLangPresenter) {
    fun onFinish() {
        presenter.page.recreate()
    }
}
