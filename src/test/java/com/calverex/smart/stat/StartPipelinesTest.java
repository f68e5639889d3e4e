/*
 * Checks that the startup module table lists the P2P history and statistics upload pipelines, and
 * that the app holder has the application. The statistics pipeline must pass the application to
 * the analysis manager only on its first run. The Glide module declared in the manifest must
 * register the encrypted image loader.
 */
package com.calverex.smart.stat;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.ModelLoader;
import com.calverex.smart.ModuleTable;
import com.calverex.smart.rnplugin.trctencryptimagemanager.EncryptedImageLoader;
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.db.ThingP2PHistoryPipeLine;
import com.calverex.smart.statsdk.AnalysisManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppHolder;
import unnamed.EncryptedImageData;
import unnamed.StatUploadState;

/** The start's pipeline steps and the Glide module declared in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class StartPipelinesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startHandsOnTheAppAndInitializesAnalyticsOnce() {
        assertTrue(ModuleTable.STARTUP.containsAll(List.of(ThingP2PHistoryPipeLine.class, StatUploadInitPipeline.class)));
        assertSame(app, AppHolder.getApp());

        // The initialized flag is global, so it is reset first; the second run, after the
        // application is cleared, leaves it null because the flag is already set.
        StatUploadState.initialized = false;
        new StatUploadInitPipeline().run();
        assertSame(app, AnalysisManager.application);
        AnalysisManager.application = null;
        new StatUploadInitPipeline().run();
        assertNull(AnalysisManager.application);
        assertTrue(StatUploadState.initialized);
    }

    @Test
    public void glideFindsTheEncryptedImageLoader() {
        List<ModelLoader<EncryptedImageData, ?>> loaders =
                Glide.get(app).getRegistry().getModelLoaders(new EncryptedImageData("/x.jpg", new byte[0]));
        // Glide builds its registry on first use; for EncryptedImageData, the first loader it
        // lists is the encrypted one.
        assertTrue(loaders.get(0) instanceof EncryptedImageLoader);
    }
}
