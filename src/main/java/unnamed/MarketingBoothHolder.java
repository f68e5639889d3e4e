/*
 * The marketing booth's shared state: the main-thread handler and the extra request parameters.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MarketingBoothHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Map<String, String> expandRequestParams = new ConcurrentHashMap<>();
}
