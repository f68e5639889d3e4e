package com.calverex.smart.model.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.calverex.smart.ModuleTable;
import com.calverex.smart.model.manager.api.AiModelManagerService;
import com.calverex.smart.model.manager.pipeline.AiModelManagerPipeLine;
import com.calverex.smart.model.manager.provider.AiModelManagerInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ServiceRegistry;

/** Jobs 15 and 16: the startup step and the init provider start the AI model manager service. */
@RunWith(RobolectricTestRunner.class)
public class AiModelManagerTest {
    public static class CountingModelManager extends AiModelManagerService {
        static int created;

        public CountingModelManager() {
            created++;
        }
    }

    @Test
    public void startupStepAndProviderStartTheService() {
        assertTrue(ModuleTable.STARTUP.contains(AiModelManagerPipeLine.class));
        String name = AiModelManagerService.class.getName();
        // with no service the step still returns
        new AiModelManagerPipeLine().run();

        CountingModelManager.created = 0;
        ServiceRegistry.getInstance().register(name, CountingModelManager.class);
        new AiModelManagerPipeLine().run();
        assertEquals(1, CountingModelManager.created);

        ServiceRegistry.getInstance().register(name, CountingModelManager.class);
        AiModelManagerInitProvider provider = Robolectric.setupContentProvider(AiModelManagerInitProvider.class);
        AiModelManagerInitProvider.initialized.set(false);
        Robolectric.buildActivity(Activity.class).create();
        Robolectric.buildActivity(Activity.class).create();
        assertTrue(AiModelManagerInitProvider.initialized.get());
        assertEquals(2, CountingModelManager.created);
        assertNull(provider.query(Uri.parse("content://x"), null, null, null, null));
        assertEquals(0, provider.delete(Uri.parse("content://x"), null, null));
        assertNull(provider.getType(Uri.parse("content://x")));
        ServiceRegistry.getInstance().register(name, null);
    }
}
