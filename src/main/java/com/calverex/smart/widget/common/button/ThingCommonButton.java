/*
 * The app's common button.
 */
package com.calverex.smart.widget.common.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Adds nothing to Button; both constructors hand straight to it, the two-argument one being what
 * layout inflation calls.
 */
public class ThingCommonButton extends Button {
    public ThingCommonButton(Context context) {
        super(context);
    }

    public ThingCommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
