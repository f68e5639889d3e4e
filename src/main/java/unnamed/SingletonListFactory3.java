/*
 * Wraps one object in an unmodifiable list; null throws NullPointerException.
 */
package unnamed;

import java.util.List;

public final class SingletonListFactory3 {
    public static List of(Object obj) {
        return UnmodifiableListFactory.ofArray(new Object[]{obj});
    }
}
