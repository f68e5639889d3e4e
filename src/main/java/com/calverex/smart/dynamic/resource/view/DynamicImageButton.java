/*
 * Image button that tags the view with each resource id passed to setImageResource, so the
 * resource on show can be read back.
 */
package com.calverex.smart.dynamic.resource.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.calverex.smart.dynamic.resource.R;

public class DynamicImageButton extends AppCompatImageButton {
    public DynamicImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageResource(int resId) {
        // Drawables set through other setters leave this tag unchanged.
        setTag(R.id.key_image_resource_id, resId);
        super.setImageResource(resId);
    }
}
