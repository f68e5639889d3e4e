/*
 * A navigation request: the target with its bundle and request code, opened from a context. Route
 * interceptors receive it and hand it on; RouteNavigator.execute routes it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class RouteRequest {
    public final Context context;
    public final int requestCode;
    public final Bundle bundle;
    public final String target;

    public RouteRequest(Context context, int requestCode, Bundle bundle, String target) {
        this.context = context;
        this.requestCode = requestCode;
        this.bundle = bundle;
        this.target = target;
    }
}
