/* Stand-in for the mini-app SDK's context handle (host runtime); emit hands an event to the mini-app. */
package unnamed

open class UniSdkContext {
    open fun emit(name: String, event: Any?) {}
}
