/*
 * Checks the offsets SpacesItemDecoration gives the items of a horizontal RecyclerView. A
 * three-item list with fixed 100-pixel items is measured and laid out at 1000 by 100 pixels, and
 * getItemOffsets is then read for each child. With the decoration built from 16 and 8, every item
 * expects a left offset of 8 and only the last a right offset of 16.
 */
package com.calverex.smart.ipc.camera.doorbellpanel.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every doorbell list item gets the left space, only the last one the right space. */
@RunWith(RobolectricTestRunner.class)
public class SpacesItemDecorationTest {
    @Test
    public void leftSpaceForAllAndRightSpaceForTheLast() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        SpacesItemDecoration spaces = new SpacesItemDecoration(16, 8);
        list.addItemDecoration(spaces);
        // Measuring and laying out by hand creates the child views that getChildAt reads below;
        // without this step the list has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);

        // Expected right offsets by position: 0 for the first two items and 16 for the last of the
        // three.
        int[] rights = {0, 0, 16};
        for (int i = 0; i < 3; i++) {
            Rect rect = new Rect();
            spaces.getItemOffsets(rect, list.getChildAt(i), list, new RecyclerView.State());
            assertEquals(8, rect.left);
            assertEquals(rights[i], rect.right);
        }
        // The offset also applies during layout, so the first child's left edge sits at 8 instead
        // of 0.
        assertEquals(8, list.getChildAt(0).getLeft());
    }
}
