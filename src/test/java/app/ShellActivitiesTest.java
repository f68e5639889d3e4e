/*
 * Launches each listed activity class under Robolectric and checks the context it attaches. For
 * every name, the class is loaded by reflection and driven through setup. Then its base context,
 * resources and app name string are checked. Each assertion carries the class name as its message,
 * so a failure names the screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each shell screen attaches the context that DynamicResource.l gives and serves its resources. */
@RunWith(RobolectricTestRunner.class)
public class ShellActivitiesTest {
    private static final String[] SCREENS = {
        "app.dynamicload.DynamicActivity", "app.dynamicresource2.PreCreateTraceActivity",
        "app.dynamicresource2.PostCreateTraceActivity", "app.host.AlphaActivity", "app.host.BravoActivity",
        "app.host.DeltaActivity", "app.host.HotelActivity", "app.host.MikeActivity", "app.host.OscarActivity",
        "app.resources.ResourceActivity", "app.resources.TracedResourceActivity", "app.resources.TracerActivity",
        "app.shell3.PlainShellActivity", "app.shell3.TzShellActivity", "talranix.Tttiv132158d3Activity",
        "talranix.Zgkdn132159f5Activity",
    };

    @Test
    public void everyShellScreenAttachesTheDynamicResourceContext() throws Exception {
        for (String name : SCREENS) {
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
            // The base context must be exactly ContextWrapper, not a subclass.
            assertEquals(name, ContextWrapper.class, activity.getBaseContext().getClass());
            // Same instance, so the activity serves the attached context's resources.
            assertSame(name, activity.getBaseContext().getResources(), activity.getResources());
            assertEquals(name, "Smart", activity.getString(com.calverex.smart.R.string.app_name));
        }
    }
}
