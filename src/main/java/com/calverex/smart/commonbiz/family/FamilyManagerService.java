/*
 * The family service: initialize() restores the current home saved for the user, onLogout()
 * forgets it.
 */
package com.calverex.smart.commonbiz.family;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.smart.commonbiz.api.family.AbsFamilyService;

import unnamed.AppContextHolder;

public class FamilyManagerService extends AbsFamilyService {
    static final String PREFS = "family_manager";
    static final String KEY_CURRENT_HOME = "current_home_id";

    private long currentHomeId;

    public void initialize() {
        currentHomeId = prefs().getLong(KEY_CURRENT_HOME, 0L);
    }

    @Override
    public long currentHomeId() {
        return currentHomeId;
    }

    @Override
    public void onLogout() {
        currentHomeId = 0L;
        prefs().edit().remove(KEY_CURRENT_HOME).apply();
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
