/*
 * Stand-in for the mini-app script runtime (a host not present here): what a mini-app hands to it
 * about its pages and containers, and the legacy injection of a page's app-service js. It runs no
 * script: it keeps each call in order as "name:arg:..." and reports an injection done on the next
 * main-loop pass.
 */
package unnamed

class ScriptRuntime {
    val received: MutableList<String> = ArrayList()

    fun dispatch(event: String, vararg args: Any?) {
        received += (listOf(event) + args).joinToString(":")
    }

    fun injectAppService(path: String?, onInjected: () -> Unit) {
        dispatch("injectAppServiceJs", path)
        TaskExecutor.execute(onInjected)
    }
}
