/*
 * Routes the light-scene mini-app URL to a screen: when the stored guide flag reads true it opens
 * the mini-app activity, otherwise the guide activity. When called from an Activity, it then
 * applies a custom screen transition.
 */
package com.calverex.smart.light.scene.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.R;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.light.scene.tab.activity.LightSceneGuideActivity;
import com.calverex.smart.light.scene.tab.activity.LightSceneMiniAppActivity;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

import unnamed.AbsRouteApp;

@ThingRouter()
public class LightSceneHomeApp extends AbsRouteApp {


    @Override
    public final void route(Context context, String url, Bundle params, int requestCode) {
        // Two route names are accepted, the second built at runtime by reversing a literal; any
        // other URL starts nothing.
        if ("thing_light_scene_mini_app".equals(url) ||
                new StringBuilder("ppa_inim_enecs_thgil_yt").reverse().toString().equals(url)) {
            if (PreferencesUtil.getBoolean("light_scene_mini_guide")) {
                context.startActivity(new Intent(context, LightSceneMiniAppActivity.class));
            } else {
                context.startActivity(new Intent(context, LightSceneGuideActivity.class));
            }
            // overridePendingTransition exists only on Activity, so a plain Context keeps the
            // default animation.
            if (null != context && context instanceof Activity) {
                Activity activity = (Activity) context;
                if (null != activity) {
                    activity.overridePendingTransition(R.anim.light_scene_enter, R.anim.light_scene_exit);
                }
            }
        }
    }
}
