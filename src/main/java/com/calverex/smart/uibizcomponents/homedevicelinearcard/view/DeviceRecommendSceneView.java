/*
 * The recommended-scene row of a device card, hosted by DeviceRecommendSceneContainer's layout.
 */
package com.calverex.smart.uibizcomponents.homedevicelinearcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DeviceRecommendSceneView extends LinearLayout {
    public DeviceRecommendSceneView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
