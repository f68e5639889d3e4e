/*
 * Runs an activity whose base context is swapped at attach time for whatever DynamicResource.l
 * returns, and whose getResources reads from that swapped context.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.calverex.smart.dynamic.resource.DynamicResource;

public class ResourceActivity extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        // The superclass stores the returned context, so getBaseContext later yields it.
        super.attachBaseContext(DynamicResource.l(base));
    }

    // Resources are served by the wrapped base context.
    @Override
    public Resources getResources() {
        // getBaseContext is null until attachBaseContext has run.
        return getBaseContext().getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires this super call and throws SuperNotCalledException without it.
        super.onCreate(savedInstanceState);
    }
}
