/*
 * An Activity that passes its incoming base context through DynamicResource.l before attaching it,
 * so the wrapped context becomes its base context.
 */
package talranix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.calverex.smart.dynamic.resource.DynamicResource;

public class Tttiv132158d3Activity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapping happens here because attachBaseContext runs before onCreate.
        super.attachBaseContext(DynamicResource.l(newBase));
    }

    @Override
    public Resources getResources() {
        // Resource lookups go to the base context, which is the wrapped one.
        return getBaseContext().getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
