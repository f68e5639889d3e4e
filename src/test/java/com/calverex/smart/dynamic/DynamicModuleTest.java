/*
 * Checks two behaviours of the dynamic resource module under Robolectric: an image button
 * remembers the resource id it was last given, and the startup pipeline listed in
 * ModuleTable.STARTUP hands the application context and a string loader to DynamicResource, then
 * makes that loader schedule one request. DynamicResource.context and DynamicResource.loader are
 * static and shared by both tests and the pipeline. The second test expects startup to have filled
 * them before its body runs.
 */
package com.calverex.smart.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.calverex.smart.ModuleTable;
import com.calverex.smart.dynamic.resource.DynamicResource;
import com.calverex.smart.dynamic.resource.R;
import com.calverex.smart.dynamic.resource.view.DynamicImageButton;
import com.calverex.smart.dynamic.string.NetworkRequestPipeline;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DynamicStringLoader;

@RunWith(RobolectricTestRunner.class)
public class DynamicModuleTest {
    /**
     * Both fields are static, so without this cleanup the loader and context set during one test
     * would carry into the next.
     */
    @After
    public void reset() {
        DynamicResource.context = null;
        DynamicResource.loader = null;
    }

    @Test
    public void imageButtonTagsTheResourceItShows() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat);
        DynamicImageButton button = new DynamicImageButton(context, null);
        button.setImageResource(android.R.drawable.star_on);
        assertEquals(android.R.drawable.star_on, button.getTag(R.id.key_image_resource_id));
        // Clearing the drawable leaves the tag at star_on, so the tag records the last resource id
        // set, not what the button currently shows.
        button.setImageDrawable(null);
        assertEquals(android.R.drawable.star_on, button.getTag(R.id.key_image_resource_id));
    }

    @Test
    public void startupPipelineAsksTheLoaderForItsStrings() throws Exception {
        assertTrue(ModuleTable.STARTUP.contains(NetworkRequestPipeline.class));
        DynamicStringLoader started = DynamicResource.loader;
        assertSame(RuntimeEnvironment.getApplication(), DynamicResource.context);
        // The request is counted off the test thread, so this polls every 20 ms for at most 100
        // rounds, about two seconds, before asserting exactly one request.
        for (int i = 0; i < 100 && started.requests.get() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals("the start's pipeline scheduled a request", 1, started.requests.get());

        // A fresh loader starts at zero requests and the context is cleared before the pipeline
        // runs directly; the 200 ms sleep gives any stray request time to be counted.
        DynamicStringLoader loader = new DynamicStringLoader();
        DynamicResource.loader = loader;
        DynamicResource.context = null;
        new NetworkRequestPipeline().run();
        Thread.sleep(200);
        assertEquals("no context: nothing is scheduled", 0, loader.requests.get());
    }
}
