/*
 * Shared state of the marketing booths: the main-thread handler their work is posted to.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MarketingBoothHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
