/*
 * Checks the request that LightBlueMeshBusiness builds for a new lighting mesh group and the
 * answer its listener gets. An anonymous subclass records each ApiParams before passing the call
 * on. The listener records the result on success or the error code on failure. Business.SERVER is
 * either given a reply for the api name or cleared, depending on the test.
 */
package com.calverex.sdk.bluemesh.interior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.device.bean.GroupRespBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Creating a lighting mesh group sends the group-add request and hands back its answer. */
@RunWith(RobolectricTestRunner.class)
public class LightBlueMeshBusinessTest {
    private final List<ApiParams> sent = new ArrayList<>();
    private final List<Object> answers = new ArrayList<>();

    /**
     * asyncRequest is overridden only to record the params. The super call still sends the
     * request, so the listener is still answered.
     */
    private final LightBlueMeshBusiness business = new LightBlueMeshBusiness() {
        @Override
        public <T> void asyncRequest(ThingApiParams params, Class<T> type, ResultListener<T> listener) {
            sent.add((ApiParams) params);
            super.asyncRequest(params, type, listener);
        }
    };

    private final Business.ResultListener<GroupRespBean> listener = new Business.ResultListener<GroupRespBean>() {
        @Override
        public void onFailure(BusinessResponse response, GroupRespBean result, String apiName) {
            answers.add(response.getErrorCode());
        }

        @Override
        public void onSuccess(BusinessResponse response, GroupRespBean result, String apiName) {
            answers.add(result);
        }
    };

    @Test
    public void sendsGroupAddWithoutAnEmptyIcon() {
        // Maps the api name to an empty JSON reply so the request succeeds. The answers are read
        // right after the calls, so the test expects them to arrive before createLightMeshGroup
        // returns.
        Business.SERVER.put("thing.m.light.device.group.add", "{}");
        // The expected map below has no icon key, so an empty icon is left out of the post data.
        // areaId is sent as a long, 12L.
        business.createLightMeshGroup(12, "Living", "gw1", "", "pid1", 2, listener);
        business.createLightMeshGroup(13, "Hall", "gw1", "ic", "pid2", 1, listener);
        ApiParams first = sent.get(0);
        assertEquals("thing.m.light.device.group.add", first.getApiName());
        assertEquals("1.0", first.getApiVersion());
        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("areaId", 12L);
        expected.put("name", "Living");
        expected.put("gwId", "gw1");
        expected.put("productId", "pid1");
        expected.put("groupType", 2);
        assertEquals(expected, first.getPostData());
        // A non-empty icon is sent under the icon key.
        assertEquals("ic", sent.get(1).getPostData().get("icon"));
        assertNotNull((GroupRespBean) answers.get(0));
    }

    @Test
    public void reportsFailureWhenTheServerHasNoSuchApi() {
        Business.SERVER.clear();
        // The icon is null here. With no api registered, the failure carries the error code
        // API_NOT_FOUND.
        business.createLightMeshGroup(12, "Living", "gw1", null, "pid1", 2, listener);
        assertEquals("API_NOT_FOUND", answers.get(0));
    }
}
