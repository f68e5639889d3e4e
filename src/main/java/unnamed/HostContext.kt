/* The parameter an A2UI host gives its bridge module: marks a page that runs inside the host. */
package unnamed

open class HostContext
