/*
 * Feeds one failure and then one success straight into EntranceStatusResultListener and checks
 * that both reach the EntranceStatusHandler in that order: the failure as a marker string and the
 * success as the very same JSONObject instance.
 */
package com.calverex.smart.camera.panelimpl.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A network result reaches the storage entrance handler. */
@RunWith(RobolectricTestRunner.class)
public class EntranceStatusResultListenerTest {
    @Test
    public void failureAndSuccessReachTheHandler() {
        List<Object> got = new ArrayList<>();
        Business.ResultListener<JSONObject> listener = new EntranceStatusResultListener(2,
                new CameraStorageTabSwitchGate.EntranceStatusHandler() {
                    @Override
                    public void onFailure() {
                        got.add("failure");
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        got.add(result);
                    }
                });
        BusinessResponse response = new BusinessResponse();
        // The failure carries error code E1 and a null body; the handler's onFailure takes no
        // arguments, so neither reaches it.
        response.setErrorCode("E1");
        listener.onFailure(response, null, "api");
        JSONObject body = JSONObject.parseObject("{\"open\":true}");
        listener.onSuccess(new BusinessResponse(), body, "api");
        assertEquals(2, got.size());
        assertEquals("failure", got.get(0));
        // assertSame requires the handler to receive the exact body object passed to onSuccess.
        assertSame(body, got.get(1));
    }
}
