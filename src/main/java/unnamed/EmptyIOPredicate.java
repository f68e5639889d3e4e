package unnamed;

import org.apache.commons.io.function.IOPredicate;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public final class EmptyIOPredicate implements IOPredicate {
}
