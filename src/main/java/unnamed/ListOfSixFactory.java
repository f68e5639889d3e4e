/*
 * Builds an unmodifiable six-element list in argument order; any null argument throws
 * NullPointerException.
 */
package unnamed;

import java.util.List;

public final class ListOfSixFactory {
    public static List of(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        return UnmodifiableListFactory.ofArray(new Object[]{obj, obj2, obj3, obj4, obj5, obj6});
    }
}
