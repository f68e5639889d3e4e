package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOBiConsumer;

/**
 * Declares no fields, so instances hold no state; accept does nothing.
 */
public final class EmptyIOBiConsumer implements IOBiConsumer {
    @Override
    public void accept(final Object t, final Object u) throws IOException {
        // no-op
    }
}
