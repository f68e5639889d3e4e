/*
 * Copies a collection into a new list and wraps it read-only, so later changes to the source
 * collection do not show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class UnmodifiableListCopier {
    // Copies the collection into an unmodifiable list, rejecting null elements.
    public static List copyOf(Collection collection) {
        ArrayList arrayList = new ArrayList(collection.size());
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // A null element makes requireNonNull throw NullPointerException midway, so no partial
            // list is ever returned.
            arrayList.add(Objects.requireNonNull(it.next()));
        }
        return Collections.unmodifiableList(arrayList);
    }
}
