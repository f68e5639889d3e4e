package unnamed;

import org.apache.commons.io.function.IOBiConsumer;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public final class EmptyIOBiConsumer implements IOBiConsumer {
}
