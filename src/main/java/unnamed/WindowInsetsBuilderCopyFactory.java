/*
 * Starts a WindowInsets.Builder preloaded with the given insets' values.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilderCopyFactory {
    public static WindowInsets.Builder newBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}
