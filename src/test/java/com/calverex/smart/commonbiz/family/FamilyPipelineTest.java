/*
 * Checks the pipelines around the family service. It covers the startup state of the anti-lost and
 * beacon parts, restoring the saved current home from shared preferences, and forgetting it on
 * logout. It also checks that the pipelines stay inert when no family service is registered.
 */
package com.calverex.smart.commonbiz.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.smart.ModuleTable;
import com.calverex.smart.SmartApplication;
import com.calverex.smart.antlost.manager.AntiLostExecutor;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;
import unnamed.BeaconManager;
import unnamed.ServiceRegistry;

/** The startup and logout pipelines of the family, anti-lost and beacon parts. */
@RunWith(RobolectricTestRunner.class)
public class FamilyPipelineTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(FamilyManagerService.PREFS, Context.MODE_PRIVATE);

    private static AbsFamilyService family() {
        // The service is looked up by its class name and cast, so a null registration yields null
        // here.
        return (AbsFamilyService) AppContextHolder.getService(AbsFamilyService.class.getName());
    }

    @Test
    public void startRunsTheAntiLostAndBeaconPipelines() {
        // The test itself calls nothing, so these flags must already be set before the test body
        // runs.
        assertTrue(AntiLostExecutor.INSTANCE.scanFilterListening);
        assertTrue(AntiLostExecutor.INSTANCE.cdmMonitoring);
        assertTrue(BeaconManager.Holder.INSTANCE.initialized);
    }

    @Test
    public void startRestoresTheHomeAndLogoutForgetsIt() {
        prefs.edit().putLong(FamilyManagerService.KEY_CURRENT_HOME, 12L).apply();
        assertTrue(ModuleTable.STARTUP.contains(FamilyManagerPipeline.class));
        // The pipeline reads the stored id 12 and makes it the service's current home.
        new FamilyManagerPipeline().run();
        assertEquals(12L, family().currentHomeId());

        SmartApplication.logout();
        assertEquals(0L, family().currentHomeId());
        assertFalse(prefs.contains(FamilyManagerService.KEY_CURRENT_HOME));
    }

    @Test
    public void pipelinesDoNothingWithoutAFamilyService() {
        prefs.edit().putLong(FamilyManagerService.KEY_CURRENT_HOME, 5L).apply();
        // Registering null under the service name leaves both pipelines with no service, so the
        // stored id 5 survives the logout pipeline.
        ServiceRegistry.getInstance().register(AbsFamilyService.class.getName(), null);
        new FamilyManagerPipeline().run();
        new FamilyLogoutPipeline().run();
        assertTrue(prefs.contains(FamilyManagerService.KEY_CURRENT_HOME));
    }
}
