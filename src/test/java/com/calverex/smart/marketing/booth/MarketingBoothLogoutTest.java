package com.calverex.smart.marketing.booth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.calverex.smart.SmartApplication;
import com.calverex.smart.marketing.booth.api.AbsMarketingBoothService;
import com.calverex.smart.marketing.booth.api.callback.IMarketingBoothCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import unnamed.ServiceRegistry;

/** Jobs 3-4: logging out drops the booth request parameters that were stored. */
@RunWith(RobolectricTestRunner.class)
public class MarketingBoothLogoutTest {
    public static class StoringBoothService extends AbsMarketingBoothService {
        static final Map<String, String> PARAMS = new HashMap<>();

        @Override
        public void showMarketingBoothPop(Context c, ViewGroup g, long id, String utm, long m, String code, String sku, boolean force) {
        }

        @Override
        public void showMarketingBoothPop(Context c, ViewGroup g, long id, String utm, long m, String code, String sku) {
        }

        @Override
        public void putExpandRequestParams(Map<String, String> params) {
            PARAMS.putAll(params);
        }

        @Override
        public Map<String, String> getExpandRequestParams() {
            return PARAMS;
        }

        @Override
        public void getMarketingBoothList(long id, String lang, long pos, String size, String utm, IMarketingBoothCallback cb) {
        }
    }

    @Test
    public void logoutDropsTheStoredBoothParams() throws Exception {
        String name = AbsMarketingBoothService.class.getName();
        ServiceRegistry.getInstance().register(name, StoringBoothService.class);
        ServiceRegistry.getInstance().getService(name);
        StoringBoothService.PARAMS.put("utm", "a");
        SmartApplication.logout();
        for (int i = 0; i < 50 && !StoringBoothService.PARAMS.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(StoringBoothService.PARAMS.isEmpty());
        ServiceRegistry.getInstance().register(name, null);
    }
}
