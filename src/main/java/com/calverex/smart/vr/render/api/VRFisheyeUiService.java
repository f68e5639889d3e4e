/*
 * Abstract service contract for a fisheye VR view. Implementations create the rendering View for a
 * Context, expose a VRFisheyeUiApi for UI operations, and release their resources in destroy.
 */
package com.calverex.smart.vr.render.api;

import android.content.Context;
import android.view.View;

import unnamed.BaseService;

/**
 * VR 鱼眼 UI 服务接口。
 */
public abstract class VRFisheyeUiService extends BaseService {

    public static final String SERVICE_NAME = "com.calverex.smart.vr.render.api.VRFisheyeUiService";

    /**
     * 创建渲染 View。
     * @param context 上下文
     * @return 渲染 View
     */
    public abstract View createView(Context context);

    /**
     * 获取 UI 操作 API。
     * @return VRFisheyeUiApi 对象
     */
    public abstract VRFisheyeUiApi getUiApi();

    /**
     * 销毁服务资源。
     */
    public abstract void destroy();
}
