/* Callbacks of the page tracker; Callback receives a page's parameters (no member is called in this code). */
package unnamed

object PageParamsCallbacks {
    interface Callback
}
