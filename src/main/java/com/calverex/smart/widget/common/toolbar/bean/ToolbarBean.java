/*
 * A toolbar item: its kind, text, text weight and click listener.
 */
package com.calverex.smart.widget.common.toolbar.bean;

import android.view.View;

public class ToolbarBean {
    public final ToolbarActionType actionType;
    public final String text;
    public final TextType textType;
    public final View.OnClickListener listener;

    public ToolbarBean(ToolbarActionType actionType, String text, TextType textType, View.OnClickListener listener) {
        this.actionType = actionType;
        this.text = text;
        this.textType = textType;
        this.listener = listener;
    }
}
