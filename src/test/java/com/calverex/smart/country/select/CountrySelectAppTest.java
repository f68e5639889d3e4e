/*
 * Checks the country_list route and the simple picker. From an activity the route starts a picker
 * for a result, choosing the simple picker when the bundle asks for accessibility mode. From the
 * application it starts the list picker in a new task. The picker test taps a row and checks the
 * returned name and code.
 */
package com.calverex.smart.country.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calverex.smart.country.select.activity.CountryListActivity;
import com.calverex.smart.country.select.activity.SimpleCountrySelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import unnamed.RouteNavigator;

/** country_list opens the country picker; the picker hands back the tapped country. */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectAppTest {
    @Test
    public void routeFromAnActivityStartsThePickerForResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle a11y = new Bundle();
        a11y.putBoolean("is_a11y_mode", true);
        // With is_a11y_mode set to true, the simple picker is chosen, request code 7 is kept, and
        // the flag is passed on as an extra.
        assertTrue(RouteNavigator.route(activity, "country_list", a11y, 7));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SimpleCountrySelectActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("is_a11y_mode", false));

        // An empty bundle lacks the flag, so the regular list picker starts instead.
        RouteNavigator.route(activity, "country_list", new Bundle(), 8);
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CountryListActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void routeFromTheAppStartsThePickerInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(RouteNavigator.route(app, "country_list", null, 0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CountryListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // any other url is ignored: nothing is started
        new CountrySelectApp().route(app, "other", null, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void simplePickerShowsNamesAndReturnsTheTappedCountry() {
        Activity picker = Robolectric.buildActivity(SimpleCountrySelectActivity.class).setup().get();
        // The picker's list is the first child of the activity's content frame.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int row = 1;
        String name = (String) list.getItemAtPosition(row);
        // performItemClick with a null view still fires the item listener for row 1.
        list.performItemClick(null, row, row);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(name, result.getStringExtra("countryName"));
        // The returned code is a region code whose display name in the default locale equals the
        // shown name. The names therefore come from Locale display names.
        assertEquals(name, new Locale("", result.getStringExtra("countryCode")).getDisplayCountry());
        assertTrue(picker.isFinishing());
    }

}
