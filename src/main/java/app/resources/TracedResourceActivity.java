/*
 * Runs an activity that attaches the context returned by DynamicResource.l and reads resources
 * from it, then issues a fixed series of Tracer calls in onCreate.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.ai.ct.Tracer;
import com.calverex.smart.dynamic.resource.DynamicResource;

public class TracedResourceActivity extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        // The swapped context must be in place before getResources is called.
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
        // The order is record, record, mark, record, mark, record: four record(0) calls and two
        // mark() calls, all after super.onCreate.
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
    }
}
