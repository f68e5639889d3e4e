/*
 * The app's toolbar: left items, a centred title and right items; each item is a text button.
 */
package com.calverex.smart.widget.common.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.widget.common.toolbar.bean.TextType;
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean;

public class ThingCommonToolbar extends LinearLayout {
    private final LinearLayout left;
    private final TextView title;
    private final LinearLayout right;

    public ThingCommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new LinearLayout(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        right = new LinearLayout(context);
        addView(left);
        // Zero width with weight 1 gives the title all the room the two item groups leave, so its
        // centred text sits in that gap and shifts off the bar's middle when the sides differ in
        // width.
        addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(right);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void addLeftItem(ToolbarBean bean) {
        // Each call appends a new view, so items show in call order and one bean added twice shows
        // twice.
        left.addView(item(bean));
    }

    public void addRightItem(ToolbarBean bean) {
        right.addView(item(bean));
    }

    private TextView item(ToolbarBean bean) {
        TextView item = new TextView(getContext());
        item.setText(bean.text);
        item.setPadding(24, 24, 24, 24);
        // Only Bold changes the typeface; Normal or a null textType keeps the default.
        if (bean.textType == TextType.Bold) {
            item.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // The bean's listener is attached as is; a null one leaves the item with no click action.
        item.setOnClickListener(bean.listener);
        return item;
    }
}
