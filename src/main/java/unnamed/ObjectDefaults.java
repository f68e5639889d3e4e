package unnamed;

import java.util.Objects;

public final class ObjectDefaults {
    /**
     * obj2 is checked only when obj is null; then null throws "defaultObj".
     */
    public static Object firstNonNull(Object obj, Object obj2) {
        return obj != null ? obj : Objects.requireNonNull(obj2, "defaultObj");
    }
}
