/*
 * The debug strings downloaded for the language-debug mode, by key; reset drops them.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DebugResources {
    public static final Map<String, String> STRINGS = new ConcurrentHashMap<>();

    public static void reset() {
        STRINGS.clear();
    }
}
