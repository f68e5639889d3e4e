/* Stand-in for the mini-app SDK's context handle (host runtime); only its type is named. */
package unnamed

open class UniSdkContext
