package app.shell3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.ai.ct.Tz;
import com.calverex.smart.dynamic.resource.DynamicResource;

public class TzShellActivity extends Activity {
    @Override
    protected void attachBaseContext(Context base) {
        // Wrapped before super stores it, so getBaseContext always returns the DynamicResource
        // result.
        super.attachBaseContext(DynamicResource.l(base));
    }

    @Override
    public Resources getResources() {
        // Taken from the wrapped base context set in attachBaseContext.
        final Resources r = getBaseContext().getResources();
        return r;
    }

    @Override
    protected void onCreate(Bundle bn) {
        // 先按固定顺序调用 Tz，再交给父类
        Tz.a();
        // These calls all finish before super.onCreate; an exception from Tz stops creation.
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.b(0);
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
        Tz.b(0);
        Tz.a();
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
        super.onCreate(bn);
    }
}
