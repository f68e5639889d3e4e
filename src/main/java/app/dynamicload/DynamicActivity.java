package app.dynamicload;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.ai.ct.Tz;
import com.calverex.smart.dynamic.resource.DynamicResource;

/**
 * Activity whose base context is replaced by DynamicResource.l before any resource lookup happens.
 */
public class DynamicActivity extends Activity {
    @Override
    protected void onCreate(Bundle icicle) {
        // All of these run before super.onCreate, so they cannot rely on anything
        // Activity.onCreate sets up.
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.b(0);
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.a();
        Tz.a();
        Tz.b(0);
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.b(0);
        Tz.b(0);
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.a();
        Tz.a();
        // Must stay reachable; Android throws SuperNotCalledException if super.onCreate is
        // skipped.
        super.onCreate(icicle);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrap the base context through DynamicResource
        Context finalContext = DynamicResource.l(newBase);
        // Runs before onCreate, so every later getBaseContext call sees the wrapped context.
        super.attachBaseContext(finalContext);
    }

    /**
     * Reads from the wrapped base context so resources come from DynamicResource.l's context.
     */
    @Override
    public Resources getResources() {
        // obtain wrapped context resources
        return super.getBaseContext().getResources();
    }
}
