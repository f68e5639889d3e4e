package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UnmodifiableListFactory {
    // Copies the array into an unmodifiable list, rejecting null elements.
    public static List ofArray(Object[] objArr) {
        // An empty array yields an empty list; a null array throws NullPointerException here.
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            arrayList.add(Objects.requireNonNull(obj));
        }
        return Collections.unmodifiableList(arrayList);
    }
}
