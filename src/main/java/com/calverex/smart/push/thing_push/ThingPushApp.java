/*
 * Handles routed push commands: the bundle's "action" value selects registering this device for
 * push or shutting push down. Registration builds a token from the signed-in user's uid and the
 * device id, checks it, and hands it to the personal-center plugin's push instance. Unregistering
 * asks that same push instance to shut down.
 */
package com.calverex.smart.push.thing_push;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.PhoneUtil;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.interior.api.IThingPersonalCenterPlugin;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

import unnamed.StringJoiner;
import unnamed.PushTokenChecker;
import unnamed.AbsRouteApp;
import unnamed.PushRegisterCallback;

@ThingRouter
public class ThingPushApp extends AbsRouteApp {

    @Override
    public final void route(Context context, String path, Bundle data, int options) {
        // Only "register" and "unregister" do anything; any other action falls out of the switch
        // with no effect.
        String action = data == null ? null : data.getString("action");
        L.i("Push-ThingPushApp", action);
        switch (String.valueOf(action)) {
            case "register":
                String deviceId = PhoneUtil.getDeviceID(ThingSmartNetWork.mAppContext);
                IThingUserPlugin iThingUserPlugin = PluginManager.service(IThingUserPlugin.class);
                // uid stays null when no user plugin is available, and becomes an empty string
                // when the plugin exists but has no current user, so these two cases put different
                // values into the token.
                String uid = null;
                if (iThingUserPlugin != null) {
                    User user = iThingUserPlugin.getUserInstance().getUser();
                    uid = "";
                    if (user != null) {
                        uid = user.getUid();
                    }
                }
                // The token is built from the pieces "mb/", uid, "/" and deviceId, in that order.
                String st = StringJoiner.concat("mb/", uid, "/", deviceId);
                // When logAndCheck returns true the route ends here, before any plugin lookup or
                // registration call.
                if (PushTokenChecker.logAndCheck("Genetor pushtoken: ", st, "Push-ThingPushManager", st)) {
                    return;
                }
                IThingPersonalCenterPlugin iThingPersonalCenterPlugin = PluginManager.service(IThingPersonalCenterPlugin.class);
                if (iThingPersonalCenterPlugin != null) {
                    // The decoded string is both the second argument to registerDevice and a value
                    // held by the callback, so both work with the same value.
                    String p = new String(Base64.decode("dHV5YQ==", 0));
                    // The callback keeps the plugin, token and decoded string, so whatever it does
                    // after registration works on the same values sent here.
                    iThingPersonalCenterPlugin.getPushInstance().registerDevice(st, p, new PushRegisterCallback(iThingPersonalCenterPlugin, st, p));
                    return;
                }
                return;
            case "unregister":
                L.i("Push-ThingPushManager", "unRegisterThingPush");
                IThingPersonalCenterPlugin iThingPersonalCenterPlugin2 = PluginManager.service(IThingPersonalCenterPlugin.class);
                if (iThingPersonalCenterPlugin2 != null) {
                    // onDestroy is the whole unregister step; with no personal-center plugin the
                    // case ends with no effect.
                    iThingPersonalCenterPlugin2.getPushInstance().onDestroy();
                    return;
                }
        }
    }
}
