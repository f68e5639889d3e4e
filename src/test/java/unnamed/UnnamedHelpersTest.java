/*
 * Robolectric-run checks of small helpers: MapSdkConfig's static values, the list backports
 * ListOfTwoFactory and UnmodifiableListCopier, ObjectDefaults, SupplierThreadLocal, and the
 * factories and setters that build Android platform objects. Robolectric supplies the Android
 * classes, so NotificationChannel and WindowManager.LayoutParams can be created and read back on
 * the JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.NotificationChannel;
import android.view.WindowManager;

import com.autonavi.config.MapSdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Constants, list backports, object and platform outlines. */
@RunWith(RobolectricTestRunner.class)
public class UnnamedHelpersTest {
    @Test
    public void mapSdkConfigIsSetByItsInitializer() {
        assertEquals("AMapSDK_MAP_v9_7_0", MapSdkConfig.sdkTag);
        assertFalse(MapSdkConfig.enabled);
    }

    @Test
    public void listBackportsAreUnmodifiableAndRefuseNulls() {
        List list = ListOfTwoFactory.of("a", "b");
        assertEquals(Arrays.asList("a", "b"), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        // A null element is refused with NullPointerException when the list is built.
        assertThrows(NullPointerException.class, () -> ListOfTwoFactory.of("a", null));
        assertEquals(Arrays.asList("a", "b"), UnmodifiableListCopier.copyOf(Arrays.asList("a", "b")));
    }

    @Test
    public void objectDefaultsAndThreadLocal() {
        assertEquals("d", ObjectDefaults.firstNonNull(null, "d"));
        NullPointerException e = assertThrows(NullPointerException.class, () -> ObjectDefaults.firstNonNull(null, null));
        // The message is compared exactly, so the text firstNonNull throws with must stay
        // defaultObj.
        assertEquals("defaultObj", e.getMessage());
        assertEquals(7, new SupplierThreadLocal(() -> 7).get());
    }

    @Test
    public void platformOutlines() throws Exception {
        NotificationChannel channel = NotificationChannelFactory.create("id", "n", 3);
        assertEquals("id", channel.getId());
        assertEquals("n", channel.getName());
        assertEquals(3, channel.getImportance());
        // A null argument is expected to give false and not throw.
        assertFalse(ForegroundServiceExceptionCheck.isInstance(null));
        assertNotNull(WindowInsetsBuilderFactory.newBuilder().build());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        LayoutParamsCutoutModeSetter.setLayoutInDisplayCutoutMode(params, 1);
        assertEquals(1, params.layoutInDisplayCutoutMode);
        // Class.forName also initializes the class, so this fails if ConfigInitializer's static
        // initialization throws.
        Class.forName("unnamed.ConfigInitializer");
    }
}
