/*
 * Process-wide collector of net-audit event data: the URIs seen outside the user's region.
 */
package unnamed;

import java.util.Stack;

public class EventInfoCollector {
    public final Stack<String> uriStack = new Stack<>();

    public static class Holder {
        public static final EventInfoCollector INSTANCE = new EventInfoCollector();
    }
}
