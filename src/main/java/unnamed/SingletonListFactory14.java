/*
 * Returns an unmodifiable one-element list; a null argument throws NullPointerException.
 */
package unnamed;

import java.util.List;

public final class SingletonListFactory14 {
    public static List of(Object obj) {
        return UnmodifiableListFactory.ofArray(new Object[]{obj});
    }
}
