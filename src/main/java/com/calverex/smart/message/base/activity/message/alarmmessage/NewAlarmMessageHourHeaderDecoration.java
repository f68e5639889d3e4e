/*
 * Draws hour section headers in a RecyclerView using one inflated header view that is reused for
 * every header. getItemOffsets leaves a gap of header height above each item that the
 * HeaderProvider marks as a section start. onDraw paints the header into each visible gap.
 * onDrawOver paints a pinned copy at the top for the section of the first visible item. All three
 * share the cached height and the single view. Its text is set and the view is laid out again just
 * before each draw, so only one header exists in memory at any moment.
 */
package com.calverex.smart.message.base.activity.message.alarmmessage;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.message.base.R;

import unnamed.LayoutInflaterHelper;

public final class NewAlarmMessageHourHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Supplies section data by adapter position; the decoration keeps no list of its own.
     */
    public final HeaderProvider headerProvider;
    /**
     * Text view inside headerView; it is rewritten before every header draw.
     */
    public final TextView headerText;
    /**
     * Single header view that every header draw reuses, so its text and layout hold only the most
     * recent header drawn.
     */
    public final View headerView;

    /**
     * -1 means the header has not been measured yet. Nothing in this class resets it, so the gap
     * stays at the first measured height even if the width or text changes later.
     */
    public int cachedHeaderHeight = -1;

    /**
     * Positions are adapter positions. getHeaderText may return null, and then no header is drawn
     * for that position.
     */
    public interface HeaderProvider {
        int getItemCount();

        @Nullable
        String getHeaderText(int position);

        boolean isHeaderPosition(int position);
    }

    public NewAlarmMessageHourHeaderDecoration(@NonNull ViewGroup parent, @NonNull HeaderProvider provider) {
        this.headerProvider = provider;
        View inflated = LayoutInflaterHelper.inflate(parent, R.layout.thing_alarm_message_hour_header, parent, false);
        this.headerView = inflated;
        this.headerText = (TextView) inflated.findViewById(R.id.tvAlarmHourHeader);
    }

    /**
     * Measures the header on first use and then returns the cached height, so item offsets and
     * draw positions always agree.
     */
    public final int getHeaderHeight(RecyclerView parent) {
        if (this.cachedHeaderHeight < 0) {
            layoutHeader(parent);
            this.cachedHeaderHeight = this.headerView.getMeasuredHeight();
        }
        return this.cachedHeaderHeight;
    }

    public final void layoutHeader(RecyclerView parent) {
        View view = this.headerView;
        // Measures and lays out again only when the parent width changed, the view has no height
        // yet, or a new text asked for layout. This avoids remeasuring on every frame.
        if (view.getMeasuredWidth() != parent.getWidth() || view.getMeasuredHeight() == 0 || view.isLayoutRequested()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Places the view at the origin; the draw code moves the canvas to position it.
            view.layout(0, 0, parent.getWidth(), view.getMeasuredHeight());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Items that have no adapter position get no gap.
        if (adapterPosition != -1 && this.headerProvider.isHeaderPosition(adapterPosition)) {
            outRect.top = getHeaderHeight(parent);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Nothing is drawn for an empty list or an empty provider.
        if (parent.getChildCount() == 0 || this.headerProvider.getItemCount() == 0) {
            return;
        }
        int headerHeight = getHeaderHeight(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childAt = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(childAt);
            if (adapterPosition != -1 && this.headerProvider.isHeaderPosition(adapterPosition)) {
                String headerText = this.headerProvider.getHeaderText(adapterPosition);
                if (headerText != null) {
                    this.headerText.setText(headerText);
                    // Runs after setText, because new text can request layout and change the
                    // header's measured size.
                    layoutHeader(parent);
                    canvas.save();
                    // Puts the header's bottom edge on the child's top, inside the gap from
                    // getItemOffsets. A child at top 200 with a 40 px header gets its header drawn
                    // from 160 to 200.
                    canvas.translate(0.0f, childAt.getTop() - headerHeight);
                    this.headerView.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int headerPosition;
        super.onDrawOver(canvas, parent, state);
        if (parent.getChildCount() == 0 || this.headerProvider.getItemCount() == 0) {
            return;
        }
        // The first attached child is the topmost visible item.
        View childAt = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(childAt);
        if (firstPosition == -1) {
            return;
        }
        // Clamped to the last index so the backward search stays in range if the provider holds
        // fewer items than the adapter position suggests.
        int min = Math.min(firstPosition, this.headerProvider.getItemCount() - 1);
        int position = min;
        while (true) {
            // Walks back to the nearest section start at or above the first visible item; -1 means
            // no earlier section exists.
            if (position < 0) {
                headerPosition = -1;
                break;
            } else {
                if (this.headerProvider.isHeaderPosition(position)) {
                    headerPosition = position;
                    break;
                }
                position--;
            }
        }
        String headerText = headerPosition != -1 ? this.headerProvider.getHeaderText(headerPosition) : null;
        if (headerText == null) {
            return;
        }
        int headerHeight = getHeaderHeight(parent);
        int paddingTop = parent.getPaddingTop();
        // When the first visible item starts a section, the pinned header follows that item's own
        // header down. With padding 0, child top 60 and height 40 it sits at 20. Once the child's
        // top goes above 40 it stays pinned at 0.
        if (this.headerProvider.isHeaderPosition(firstPosition)) {
            paddingTop = Math.max(paddingTop, childAt.getTop() - headerHeight);
        }
        int childCount = parent.getChildCount();
        int noNextHeader = Integer.MAX_VALUE;
        int nextHeaderTop = noNextHeader;
        int index = 0;
        while (true) {
            if (index >= childCount) {
                break;
            }
            View nextChild = parent.getChildAt(index);
            int childPosition = parent.getChildAdapterPosition(nextChild);
            // Finds the first visible item, after the pinned one, that starts a new section.
            if (childPosition > headerPosition && this.headerProvider.isHeaderPosition(childPosition)) {
                nextHeaderTop = nextChild.getTop() - headerHeight;
                break;
            }
            index++;
        }
        // push the sticky header up so it ends where the next header begins
        if (nextHeaderTop != noNextHeader) {
            // With height 40, if the next section's item is at top 60, its header starts at 20.
            // The pinned header is then drawn at -20, so its bottom meets that header.
            paddingTop = Math.min(paddingTop, nextHeaderTop - headerHeight);
        }
        this.headerText.setText(headerText);
        layoutHeader(parent);
        canvas.save();
        canvas.translate(0.0f, paddingTop);
        this.headerView.draw(canvas);
        canvas.restore();
    }
}
