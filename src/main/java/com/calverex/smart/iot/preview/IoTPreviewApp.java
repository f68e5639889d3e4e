/*
 * Handles a routed action by opening IoTPreviewDialogActivity. It does so only when the app's
 * integer resource appId is in previewAppIds and the action is scanPreviewIoTConfig. The incoming
 * bundle is forwarded unchanged as the activity's extras.
 */
package com.calverex.smart.iot.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.iot.preview.activity.IoTPreviewDialogActivity;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

import java.util.Arrays;
import java.util.List;

import unnamed.AbsRouteApp;
import unnamed.DebugLog;

@ThingRouter
public class IoTPreviewApp extends AbsRouteApp {
    public static final List<Integer> previewAppIds = Arrays.asList(19, 1233006116);

    @Override
    public final void route(Context context, String action, Bundle bundle, int resultCode) {
        final String key = "appId";
        boolean isSmartLife = false;
        // getIdentifier returns 0 when the package defines no such integer. In that case
        // isSmartLife stays false and the route does nothing.
        int resId = context.getResources().getIdentifier(key, "integer", context.getPackageName());
        if (resId != 0) {
            int appId = context.getResources().getInteger(resId);
            isSmartLife = previewAppIds.contains(appId);
        }
        DebugLog.log("isSmartLife: ", "IotHomePreview", isSmartLife);
        if (isSmartLife && action.equals("scanPreviewIoTConfig")) {
            // The cast requires the routing context to be an Activity; any other context throws
            // ClassCastException. An activity that is already finishing is skipped, so no dialog
            // opens over it.
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
            Intent intent = new Intent(context, IoTPreviewDialogActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
