/*
 * Stand-in for the device-configuration product-info request (cloud API, not available here):
 * asks the Business stand-in for the product info of a product id, uuid and mac.
 */
package com.calverex.sdk.hardware;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;

public class ConfigProductInfoBusiness extends Business {
    public void requestProductInfo(String productId, String uuid, String mac, ResultListener<ConfigProductInfoBean> listener) {
        ApiParams params = new ApiParams("thing.m.device.config.product.info", "1.0");
        params.putPostData("productId", productId);
        params.putPostData("uuid", uuid);
        params.putPostData("mac", mac);
        asyncRequest(params, ConfigProductInfoBean.class, listener);
    }
}
