/*
 * Tests the AI model manager's start step and its init content provider. The step creates the
 * manager service through the registry. When the registered class throws from its constructor, the
 * step catches the failure, since the test passes as long as run returns. Setting up the provider
 * adds exactly one lifecycle callback to the application, and its data methods return null or
 * zero.
 */
package com.calverex.smart.model.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.calverex.smart.model.manager.api.AiModelManagerService;
import com.calverex.smart.model.manager.pipeline.AiModelManagerPipeLine;
import com.calverex.smart.model.manager.provider.AiModelManagerInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.AppLifecycleCallback;
import unnamed.ServiceRegistry;

/** The AI model manager's early start and its provider hook. */
@RunWith(RobolectricTestRunner.class)
public class AiModelManagerTest {
    /**
     * Registered in place of the real service so that creating it throws. It is public with a
     * no-argument constructor so the registry can instantiate it.
     */
    public static class FailingService extends AiModelManagerService {
        public FailingService() {
            throw new IllegalStateException("model store unavailable");
        }
    }

    @Test
    public void startStepCreatesTheServiceAndSwallowsFailures() {
        assertTrue(AppContextHolder.getService(AiModelManagerService.class.getName()) instanceof AiModelManagerService);
        ServiceRegistry.getInstance().register(AiModelManagerService.class.getName(), FailingService.class);
        // No assertion follows. The test fails only if the constructor's exception escapes run.
        new AiModelManagerPipeLine().run();
    }

    @Test
    public void providerRegistersOneLifecycleCallbackAndServesNothing() throws Exception {
        // Reads Application's private callback list by reflection, because the public API has no
        // getter for it.
        Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        List<?> callbacks = (List<?>) field.get(RuntimeEnvironment.getApplication());
        // Counts before setup, so callbacks already registered earlier in the run do not upset the
        // plus-one check.
        long before = callbacks.stream().filter(c -> c instanceof AppLifecycleCallback).count();
        AiModelManagerInitProvider provider = Robolectric.setupContentProvider(AiModelManagerInitProvider.class);
        assertEquals(before + 1, callbacks.stream().filter(c -> c instanceof AppLifecycleCallback).count());
        Uri uri = Uri.parse("content://com.calverex.smart.aimodelmanager.init/x");
        assertNull(provider.query(uri, null, null, null, null));
        assertEquals(0, provider.delete(uri, null, null));
        assertNull(provider.getType(uri));
    }
}
