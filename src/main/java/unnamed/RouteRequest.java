/*
 * A navigation request that route interceptors receive and hand on.
 */
package unnamed;

public class RouteRequest {
}
