/*
 * One load stage of a page (function app, or sub packages) as a small state machine: IDLE until
 * started, WAITING until what it waits for is ready, then READY after running its ready action
 * once; FAILED and DESTROYED are final. A wait is limited by a timeout armed through the
 * scheduler; it is disarmed by cancel(), and while the page is in the background (recycle()) until
 * onShow(). Failures go to the callback with their reason.
 */
package unnamed

class WebViewState(
    private val scheduler: (Long, () -> Unit) -> Unit,
    private val callback: (String) -> Unit
) {
    enum class State { IDLE, WAITING, READY, FAILED, DESTROYED }

    var state = State.IDLE
    var readyAction: (() -> Unit)? = null
    var checkAction: (() -> Boolean)? = null
    var pendingAction: (() -> Unit)? = null
    var onProcessBackground = false

    /** Bumped by every arm and disarm, so only the latest timeout can fire. */
    private var waitSeq = 0

    fun isActive(): Boolean = state != State.FAILED && state != State.DESTROYED

    /** Runs onLoad now when the app exists and is loaded, else waits for ready(). */
    fun start(appState: Boolean, isLoaded: Boolean, onLoad: () -> Unit) {
        if (!isActive()) return
        readyAction = onLoad
        if (appState && isLoaded) {
            ready()
        } else {
            state = State.WAITING
            armTimeout()
        }
    }

    /** Runs ready once check passes (checked now and on every recheck); pending runs while it does not. */
    fun waitFor(check: () -> Boolean, ready: () -> Unit, pending: () -> Unit) {
        if (!isActive()) return
        checkAction = check
        readyAction = ready
        pendingAction = pending
        recheck()
    }

    fun recheck() {
        if (!isActive()) return
        val check = checkAction
        if (check == null || check()) {
            ready()
        } else {
            if (state != State.WAITING) {
                state = State.WAITING
                armTimeout()
            }
            pendingAction?.invoke()
        }
    }

    fun ready() {
        if (!isActive()) return
        waitSeq++
        state = State.READY
        val action = readyAction
        readyAction = null
        checkAction = null
        pendingAction = null
        action?.invoke()
    }

    fun fail(reason: String) {
        if (!isActive()) return
        waitSeq++
        state = State.FAILED
        readyAction = null
        checkAction = null
        pendingAction = null
        callback(reason)
    }

    fun cancel() {
        onProcessBackground = false
        waitSeq++
    }

    /** The page went to the background: the wait timeout stops until onShow. */
    fun recycle() {
        onProcessBackground = true
        waitSeq++
    }

    fun onShow() {
        val wasBackground = onProcessBackground
        onProcessBackground = false
        if (wasBackground && state == State.WAITING) armTimeout()
    }

    private fun armTimeout() {
        val seq = ++waitSeq
        scheduler(WAIT_TIMEOUT_MS) {
            if (seq == waitSeq && state == State.WAITING) fail("load_wait_timeout")
        }
    }

    companion object {
        const val WAIT_TIMEOUT_MS = 15_000L
    }
}
