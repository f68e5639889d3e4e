/*
 * LinearLayout whose three-argument constructor inflates a fixed layout resource with attachToRoot
 * true, so the inflated views become this container's own children; the two-argument constructor
 * delegates with a default style attribute of 0.
 */
package com.calverex.smart.uibizcomponents.homedevicelinearcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.calverex.smart.R;

public class DeviceRecommendSceneContainer extends LinearLayout {
    public DeviceRecommendSceneContainer(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DeviceRecommendSceneContainer(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.device_recommend_scene_container, this, true);
        DeviceRecommendSceneView deviceRecommendSceneView = (DeviceRecommendSceneView) findViewById(R.id.device_recommend_scene_view);
    }
}
