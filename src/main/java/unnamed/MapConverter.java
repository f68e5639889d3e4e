/*
 * Turns a plain map (as ReadableMap.toHashMap gives) back into a WritableMap for JS.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.List;
import java.util.Map;

public class MapConverter {
    /**
     * Each entry picks its WritableMap setter by the value's runtime type. Nested maps and lists
     * recurse through toWritableMap and toWritableArray, so the result is as deep as the input.
     */
    public static WritableMap toWritableMap(Map<String, Object> map) {
        WritableMap out = Arguments.createMap();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            if (v == null) {
                out.putNull(e.getKey());
            } else if (v instanceof Boolean) {
                out.putBoolean(e.getKey(), (Boolean) v);
            } else if (v instanceof Integer) {
                // Only Integer keeps an int. Long, Float and other Number types fall to putDouble,
                // so a Long of 3000000000 reaches JS as the double 3.0E9.
                out.putInt(e.getKey(), (Integer) v);
            } else if (v instanceof Number) {
                out.putDouble(e.getKey(), ((Number) v).doubleValue());
            } else if (v instanceof Map) {
                out.putMap(e.getKey(), toWritableMap((Map<String, Object>) v));
            } else if (v instanceof List) {
                out.putArray(e.getKey(), toWritableArray((List<?>) v));
            } else {
                // Any other type, such as String or an enum, is sent as its String.valueOf text.
                out.putString(e.getKey(), String.valueOf(v));
            }
        }
        return out;
    }

    /**
     * Tests types in the same order as toWritableMap, pushing instead of putting, so the elements
     * keep their list order.
     */
    private static WritableArray toWritableArray(List<?> list) {
        WritableArray out = Arguments.createArray();
        for (Object v : list) {
            if (v == null) {
                out.pushNull();
            } else if (v instanceof Boolean) {
                out.pushBoolean((Boolean) v);
            } else if (v instanceof Integer) {
                out.pushInt((Integer) v);
            } else if (v instanceof Number) {
                out.pushDouble(((Number) v).doubleValue());
            } else if (v instanceof Map) {
                out.pushMap(toWritableMap((Map<String, Object>) v));
            } else if (v instanceof List) {
                out.pushArray(toWritableArray((List<?>) v));
            } else {
                out.pushString(String.valueOf(v));
            }
        }
        return out;
    }
}
