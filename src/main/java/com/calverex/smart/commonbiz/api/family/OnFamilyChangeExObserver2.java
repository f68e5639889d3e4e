/*
 * Adds callbacks for family data updates, with an untyped list and current HomeBean, and in-family
 * state.
 */
package com.calverex.smart.commonbiz.api.family;

import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;

public interface OnFamilyChangeExObserver2 extends OnFamilyChangeExObserver {
    void onFamilyDataChanged(ArrayList list, HomeBean currentFamily);

    void onFamilyStateChanged(boolean inFamily);
}
