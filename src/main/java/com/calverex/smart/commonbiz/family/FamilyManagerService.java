/*
 * The family service: initialize() restores the current home saved for the user and follows the
 * home SDK from then on (a home switch is saved and told to the home listeners, a member or role
 * change to the family listeners); onLogout() forgets the home.
 */
package com.calverex.smart.commonbiz.family;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.smart.commonbiz.api.family.AbsFamilyService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContextHolder;
import unnamed.FamilyService;

public class FamilyManagerService extends AbsFamilyService {
    static final String PREFS = "family_manager";
    static final String KEY_CURRENT_HOME = "current_home_id";

    private long currentHomeId;
    private final List<OnHomeChangeListener> homeListeners = new CopyOnWriteArrayList<>();
    private final List<OnFamilyChangeListener> familyListeners = new CopyOnWriteArrayList<>();

    private final FamilyService.FamilyChangeListener sdkHomeListener = homeId -> {
        currentHomeId = homeId;
        prefs().edit().putLong(KEY_CURRENT_HOME, homeId).apply();
        for (OnHomeChangeListener listener : homeListeners) {
            listener.onHomeChanged(homeId);
        }
    };

    private final FamilyService.MemberChangeListener sdkMemberListener = () -> {
        for (OnFamilyChangeListener listener : familyListeners) {
            listener.onFamilyChanged();
        }
    };

    public void initialize() {
        currentHomeId = prefs().getLong(KEY_CURRENT_HOME, 0L);
        FamilyService.getInstance().addFamilyChangeListener(sdkHomeListener);
        FamilyService.getInstance().addMemberChangeListener(sdkMemberListener);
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

    @Override
    public void addHomeChangeListener(OnHomeChangeListener listener) {
        homeListeners.add(listener);
    }

    @Override
    public void removeHomeChangeListener(OnHomeChangeListener listener) {
        homeListeners.remove(listener);
    }

    @Override
    public void addFamilyChangeListener(OnFamilyChangeListener listener) {
        familyListeners.add(listener);
    }

    @Override
    public void removeFamilyChangeListener(OnFamilyChangeListener listener) {
        familyListeners.remove(listener);
    }

    /** The home SDK knows the user's role in its current home only. */
    @Override
    public HomeRoleChecker homeRoleChecker() {
        return homeId -> homeId == FamilyService.getInstance().getCurrentHomeId() && FamilyService.getInstance().getAdmin();
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
