/*
 * Stand-in for the remote string loader, whose server can't be had here: it only counts the
 * downloads asked of it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class DynamicStringLoader {
    public final AtomicInteger requests = new AtomicInteger();

    /** Asks for the string pack of a locale; with no server the pack never comes. */
    public void load(String locale, LocaleLoadCallback callback) {
        requests.incrementAndGet();
        callback.onLoaded(false);
    }
}
