/*
 * Routes the "camera_panel" URL to the camera panel activity, passing the bundle and request code
 * through; any other URL is ignored.
 */
package com.calverex.smart.camera.whitepanel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.camera.base.utils.ActivityHDUtil;
import com.calverex.smart.camera.whitepanel.activity.ThingCameraPanelActivity;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

import unnamed.AbsRouteApp;

@ThingRouter
public class WhitePanelApp extends AbsRouteApp {
    @Override
    public final void route(Context context, String url, Bundle bundle, int requestCode) {
        // TextUtils.equals also accepts a null url, which simply fails the match.
        if (TextUtils.equals(url, "camera_panel")) {
            ActivityHDUtil.startActivity(context, bundle, requestCode, ThingCameraPanelActivity.class);
        }
    }
}
