/*
 * Adds horizontal spacing to RecyclerView items. Every item gets a left inset, and only the item
 * at the adapter's final position also gets a right inset. RecyclerView calls getItemOffsets for
 * each child during layout and widens that child's bounds by the filled rect.
 */
package com.calverex.smart.ipc.camera.doorbellpanel.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.ct.Tracer;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Right inset in pixels, applied only to the last adapter item.
     */
    private int rightSpace;
    /**
     * Left inset in pixels, applied to every item.
     */
    private int leftSpace;

    /**
     * The right inset comes first, so new SpacesItemDecoration(0, 16) gives each item 16 on the
     * left and nothing extra at the end.
     */
    public SpacesItemDecoration(int rightSpace, int leftSpace) {
        this.rightSpace = rightSpace;
        this.leftSpace = leftSpace;
    }

    /**
     * 此方法为重写的getItemOffsets()方法,不需要手动调用该方法
     */
    @Override

        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView,
                                   RecyclerView.State itemPosition) {
        if (recyclerView != null) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            // With 5 items, only position 4 matches 5 - 1. Other items leave rect.right untouched.
            if (recyclerView.getAdapter() != null && childAdapterPosition == recyclerView.getAdapter().getItemCount() - 1) {
                //设置最后一项的右边距
                rect.right = rightSpace;
            }
        }

        // This is set outside the null check, so it still applies when recyclerView is null.
        rect.left = leftSpace;
        // These calls get neither rect nor view, and they run for every item after both insets are
        // set.
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
    }

}
