/*
 * A route app opens the screens behind the targets it is listed with in the route table.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public abstract class AbsRouteApp {
    public abstract void route(Context context, String target, Bundle bundle, int requestCode);

    public void invokeEvent(String eventName, Bundle bundle) {
    }
}
