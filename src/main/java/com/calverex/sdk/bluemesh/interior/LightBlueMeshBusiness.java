/*
 * Builds and sends an asynchronous request that creates a lighting mesh group for an area and
 * gateway, and delivers the parsed GroupRespBean to the given listener.
 */
package com.calverex.sdk.bluemesh.interior;

import android.text.TextUtils;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.interior.device.bean.GroupRespBean;

import unnamed.GroupParamsHelper;

public class LightBlueMeshBusiness extends Business {

    private static final String LIGHTING_THING_M_DEVICE_GROUP_ADD = "thing.m.light.device.group.add";

    public void createLightMeshGroup(long areaId, String name, String gwId, String icon, String productId, int groupType, Business.ResultListener<GroupRespBean> listener) {
        ApiParams apiParams = new ApiParams(LIGHTING_THING_M_DEVICE_GROUP_ADD, "1.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("gwId", gwId);
        // An empty or null icon is left out of the post data entirely instead of being sent blank.
        if (!TextUtils.isEmpty(icon)) {
            apiParams.putPostData("icon", icon);
        }
        // The product id and group type go through GroupParamsHelper together with their field
        // names, so any group-type-specific handling of these fields lives there.
        GroupParamsHelper.putGroupInfo(groupType, apiParams, "productId", productId, "groupType");
        asyncRequest(apiParams, GroupRespBean.class, listener);
    }

}
