/*
 * Image view drawing an icon over a tinted circle background, with the icon recolored by a fixed
 * color filter. The constructor reads a background color, a custom drawable and an icon code from
 * XML attributes, and the drawable wins over the code; setIcon later replaces both the icon and
 * the background color from an IconType and a color. A code with no matching IconType leaves the
 * icon unset.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.R;

import unnamed.DrawableTintHelper;
import unnamed.TypedArrayHelper;
import unnamed.UiSpecsStyleable;

public class IconView extends AppCompatImageView {
    public IconView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private void setIconRes(Drawable drawable) {
        setImageDrawable(drawable);
        // SRC_IN keeps the icon's shape but paints every opaque pixel in the fixed color resource,
        // overriding the drawable's own colors.
        setColorFilter(ContextCompat.getColor(getContext(), R.color.uispecs_icon_color), PorterDuff.Mode.SRC_IN);
    }

    private void setIconType(IconType iconType) {
        if (iconType == null) {
            return;
        }
        int i = R.drawable.uispecs_icon_tick;
        // Switching on ordinal works because each constant's ordinal equals its code; ordinal 0
        // matches no case and keeps the tick default, while WARN, ordinal 1, selects the warn
        // drawable.
        switch (iconType.ordinal()) {
            case 1:
                i = R.drawable.uispecs_icon_warn;
                break;
            case 2:
                i = R.drawable.uispecs_icon_add;
                break;
            case 3:
                i = R.drawable.uispecs_icon_minus;
                break;
            case 4:
                i = R.drawable.uispecs_icon_close;
                break;
        }
        setIconRes(ContextCompat.getDrawable(getContext(), i));
    }

    private void setThemeBackground(int i) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.uispecs_bg_circle);
        // If the circle drawable can't be loaded, the background is set to null instead of being
        // tinted.
        if (drawable != null) {
            drawable = DrawableTintHelper.tint(drawable, i);
        }
        setBackground(drawable);
    }

    public final void setIcon(IconType iconType, int i) {
        setIconType(iconType);
        setThemeBackground(i);
    }

    public IconView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setScaleType(ImageView.ScaleType.FIT_XY);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, UiSpecsStyleable.IconView);
        // Attribute index 2 is the background color, falling back to the theme's M1 color when it
        // is not set.
        setThemeBackground(TypedArrayHelper.getColor(obtainStyledAttributes, 2, ThingTheme.INSTANCE.getM1()));
        Drawable d = TypedArrayHelper.getDrawable(obtainStyledAttributes, 0);
        if (d != null) {
            setIconRes(d);
        } else {
            // With no drawable at index 0, the icon code at index 1 is used, defaulting to TICK's
            // code 0; an unknown code gives null and setIconType then sets no icon.
            setIconType(IconType.valueByCode(obtainStyledAttributes.getInt(1, IconType.TICK.getCode())));
        }
        // Recycle only after every read, since the TypedArray must not be used once recycled.
        obtainStyledAttributes.recycle();
    }

    public enum IconType {
        TICK(0),
        WARN(1),
        ADD(2),
        MINUS(3),
        CLOSE(4);
        
        public final int code;

        IconType(int i) {
            this.code = i;
        }

        /**
         * Returns null for any code outside 0 to 4, so 5 or -1 both give null.
         */
        public static IconType valueByCode(int i) {
            if (i == 0) {
                return TICK;
            }
            if (i == 1) {
                return WARN;
            }
            if (i == 2) {
                return ADD;
            }
            if (i == 3) {
                return MINUS;
            }
            if (i != 4) {
                return null;
            }
            return CLOSE;
        }

        public int getCode() {
            return this.code;
        }
    }
}
