/*
 * Stand-in for the web JS-bridge host: the context a JS component is created with.
 */
package unnamed;

import android.content.Context;

public class PluginContext {
    private final Context context;

    public PluginContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
