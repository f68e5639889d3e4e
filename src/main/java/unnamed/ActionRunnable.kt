/* Runs a Kotlin action as a Runnable, for Handler posts; kind tells the posting sites apart. */
package unnamed

class ActionRunnable(private val action: () -> Unit, val kind: Int) : Runnable {
    override fun run() {
        action()
    }
}
