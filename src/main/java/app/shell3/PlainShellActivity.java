package app.shell3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.calverex.smart.dynamic.resource.DynamicResource;

public class PlainShellActivity extends Activity {
    @Override
    protected void attachBaseContext(Context base) {
        // Same wrapping as TzShellActivity, but onCreate here makes no Tz calls.
        super.attachBaseContext(DynamicResource.l(base));
    }

    @Override
    public Resources getResources() {
        // Taken from the wrapped base context.
        final Resources r = getBaseContext().getResources();
        return r;
    }

    @Override
    protected void onCreate(Bundle bn) {
        super.onCreate(bn);
    }
}
