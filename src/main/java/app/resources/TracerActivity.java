/*
 * Runs an activity that attaches the context returned by DynamicResource.l and reads resources
 * from it, then makes seventeen Tracer calls in a fixed order in onCreate.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.ai.ct.Tracer;
import com.calverex.smart.dynamic.resource.DynamicResource;

public class TracerActivity extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        // getBaseContext stays null until this attach completes, so getResources depends on it.
        super.attachBaseContext(DynamicResource.l(base));
    }

    // Resources are served by the wrapped base context.
    @Override
    public Resources getResources() {
        return getBaseContext().getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sequence has nine record(0) and eight mark() calls; pairs of marks sit back to back,
        // and three records run in a row near the end.
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
    }
}
