/*
 * Inflates the call item layout as its own child, whether it is built from code or from XML.
 * startCalling and stopCalling only show the view or remove it from layout with GONE; neither call
 * changes the inflated content.
 */
package com.calverex.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.calverex.smart.camera.uiview.R;

public class CallingLayout extends LinearLayout {


    public CallingLayout(Context context) {
        super(context);
        initView(context);
    }

    public CallingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CallingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.ipc_view_call_item, this,true);
    }


    public void startCalling(Context context) {
        setVisibility(VISIBLE);
    }

    public void stopCalling() {
        setVisibility(GONE);
    }
}
