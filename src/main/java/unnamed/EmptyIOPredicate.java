package unnamed;

import org.apache.commons.io.function.IOPredicate;

/**
 * Declares no fields, so instances hold no state.
 */
public final class EmptyIOPredicate implements IOPredicate {

    @Override
    public boolean test(final Object t) {
        return false;
    }
}
