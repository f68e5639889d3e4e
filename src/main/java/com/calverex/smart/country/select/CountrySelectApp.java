/*
 * Routes the "country_list" URL to a country picker, choosing the simpler picker when the bundle
 * asks for accessibility mode, then starts it for a result from an Activity or as a plain start
 * otherwise.
 */
package com.calverex.smart.country.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.country.select.activity.CountryListActivity;
import com.calverex.smart.country.select.activity.SimpleCountrySelectActivity;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

import unnamed.AbsRouteApp;
import unnamed.ActivityStarter;

@ThingRouter
public class CountrySelectApp extends AbsRouteApp {
    @Override
    public final void route(Context context, String tempUrl, Bundle bundle, int reqCode) {
        Intent intent = new Intent();
        if (tempUrl.equals("country_list")) {
            if (bundle != null) {
                intent.putExtras(bundle);
            }

            // A missing bundle or missing flag falls back to the full CountryListActivity.
            if (bundle != null && bundle.getBoolean("is_a11y_mode", false)) {
                intent.setClass(context, SimpleCountrySelectActivity.class);
            } else {
                intent.setClass(context, CountryListActivity.class);
            }
        } else {
            return;
        }

        // A non-Activity context cannot receive results, so the intent gets an extra flag and
        // starts without the request code.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ActivityStarter.startForResult((Activity) context, intent, reqCode, 4, false);
        }
    }
}
