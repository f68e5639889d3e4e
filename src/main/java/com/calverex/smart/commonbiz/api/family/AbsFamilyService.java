/*
 * The family (home) service: knows the current home and the user's role in it, tells listeners when
 * the current home or its family changes, and forgets the home when the user logs out.
 */
package com.calverex.smart.commonbiz.api.family;

import unnamed.BaseService;

public abstract class AbsFamilyService extends BaseService {
    public abstract long currentHomeId();

    public abstract void onLogout();

    public abstract void addHomeChangeListener(OnHomeChangeListener listener);

    public abstract void removeHomeChangeListener(OnHomeChangeListener listener);

    public abstract void addFamilyChangeListener(OnFamilyChangeListener listener);

    public abstract void removeFamilyChangeListener(OnFamilyChangeListener listener);

    public abstract HomeRoleChecker homeRoleChecker();

    /** Told when the current home switches. */
    public interface OnHomeChangeListener {
        void onHomeChanged(long homeId);
    }

    /** Told when the members or roles of the current home's family change. */
    public interface OnFamilyChangeListener {
        void onFamilyChanged();
    }

    public interface HomeRoleChecker {
        boolean isHomeAdmin(long homeId);
    }
}
