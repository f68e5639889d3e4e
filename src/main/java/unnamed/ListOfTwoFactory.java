/*
 * Builds an unmodifiable two-element list; a null argument throws NullPointerException.
 */
package unnamed;

import java.util.List;

public final class ListOfTwoFactory {
    public static List of(Object obj, Object obj2) {
        return UnmodifiableListFactory.ofArray(new Object[]{obj, obj2});
    }
}
