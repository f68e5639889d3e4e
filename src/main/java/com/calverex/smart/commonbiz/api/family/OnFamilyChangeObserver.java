/*
 * Listener given the family id and display name when the family changes.
 */
package com.calverex.smart.commonbiz.api.family;

public interface OnFamilyChangeObserver {

    /**
     * called when family changed
     *
     * @param uiName family name
     */
    void onFamilyChanged(long gid, String uiName);


}
