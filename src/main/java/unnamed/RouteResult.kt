/*
 * Result of opening a scene screen.
 */
package unnamed

class RouteResult<T>(val value: T)
