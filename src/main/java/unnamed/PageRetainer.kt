/*
 * Delays the release of removed pages. scheduler(delay, task) posts a release task and marks its
 * page as retained until the page's last task (the renderer's) has run. When a task runs, it
 * releases only if isPageHeld says no container shows the page again.
 */
package unnamed

class PageRetainer(
    private val post: (Long, () -> Unit) -> Unit,
    val isPageHeld: (String) -> Boolean
) {
    private val retained = HashSet<String>()

    val scheduler: (Long, ReleaseTask) -> Unit = { delay, task ->
        retained += task.pageId
        post(delay, task)
    }

    fun isRetained(pageId: String): Boolean = pageId in retained

    fun release(pageId: String) {
        retained -= pageId
    }
}

/** A delayed release step of one page. */
abstract class ReleaseTask(val retainer: PageRetainer, val pageId: String) : () -> Unit

/** Releases the page's native components unless the page is shown again. */
class ReleaseComponentsTask(retainer: PageRetainer, pageId: String, private val release: ReleaseComponents) :
    ReleaseTask(retainer, pageId) {
    override fun invoke() {
        if (!retainer.isPageHeld(pageId)) release()
    }
}

/** The last step: ends the retention, then releases the renderer unless the page is shown again. */
class ReleaseRendererTask(retainer: PageRetainer, pageId: String, private val release: ReleaseRenderer) :
    ReleaseTask(retainer, pageId) {
    override fun invoke() {
        retainer.release(pageId)
        if (!retainer.isPageHeld(pageId)) release()
    }
}
