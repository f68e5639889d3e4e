/*
 * Single-method callback that receives raw lists of visible and hidden items when exposure
 * changes.
 */
package com.calverex.smart.widget.exposure.api;

import java.util.ArrayList;

public interface OnExposeCallback {

    void onExposeChanged(ArrayList visibleItems, ArrayList hiddenItems);

}
