package unnamed;

import java.util.Objects;

public final class ObjectDefaults {
    /**
     * defaultObj is checked only when obj is null; then null throws "defaultObj".
     */
    public static Object firstNonNull(Object obj, Object defaultObj) {
        return obj != null ? obj : Objects.requireNonNull(defaultObj, "defaultObj");
    }
}
