/*
 * Declares one callback that receives two raw, untyped ArrayList arguments.
 */
package com.calverex.smart.homepage.exposure.api;

import java.util.ArrayList;

public interface OnExposeCallback {
    void onExpose(ArrayList firstList, ArrayList secondList);
}
