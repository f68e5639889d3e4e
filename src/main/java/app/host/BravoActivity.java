package app.host;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.calverex.smart.dynamic.resource.DynamicResource;

public class BravoActivity extends Activity {
    /**
     * Wraps the incoming context before the superclass stores it as the base context.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(DynamicResource.l(newBase));
    }
    /**
     * Returns the wrapped base context's resources instead of the superclass lookup.
     */
    public Resources getResources() {
        return this.getBaseContext().getResources();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
