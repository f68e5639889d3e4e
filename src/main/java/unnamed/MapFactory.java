/*
 * A mutable map started with two entries.
 */
package unnamed;

import java.util.HashMap;

public class MapFactory {
    public static HashMap mapOf(String k1, Object v1, String k2, Object v2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }
}
