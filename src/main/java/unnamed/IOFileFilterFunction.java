/*
 * Casts the argument to IOFileFilter and returns it unchanged; null throws NullPointerException,
 * other types throw ClassCastException.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class IOFileFilterFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Objects.requireNonNull((IOFileFilter) obj);
        return (IOFileFilter) obj;
    }
}
