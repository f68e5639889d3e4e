/*
 * Tracks whether the scroll content can still move right and keeps the expand button's visibility
 * in step with that. A click calls scrollToRightEdge, which raises a suppress flag to hide the
 * button at once and defers the scroll to a later message-loop pass. The flag is lowered when a
 * layout or scroll finds the right edge reached, when no scroll was needed, or when a new touch
 * begins. Every change to the flag or to the scroll position ends in updateExpandButtonVisibility.
 */
package com.calverex.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Horizontal scroll view with an optional expand button that scrolls the content to the right
 * edge. The button is hidden when the view can no longer be scrolled right.
 */
public class ExpandableHorizontalScrollView extends HorizontalScrollView {

    private View mExpandButton;
    /**
     * True while a programmatic scroll to the right edge is under way; it keeps the button hidden
     * even though canScrollHorizontally(1) still holds during the animation.
     */
    private boolean mSuppressExpandButtonUntilRightEdge;

    public ExpandableHorizontalScrollView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandableHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A finger going down means the user has taken over, so the button may show again if there is
     * still room to the right.
     */
    private void handleTouchStart(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (mSuppressExpandButtonUntilRightEdge) {
                mSuppressExpandButtonUntilRightEdge = false;
                updateExpandButtonVisibility();
            }
        }
    }

    /**
     * Smooth-scroll the content so the last item reaches the right edge of the scroll view.
     */
    public void scrollToRightEdge() {
        if (!canScrollHorizontally(1)) {
            return;
        }
        mSuppressExpandButtonUntilRightEdge = true;
        updateExpandButtonVisibility();
        post(this::adjustScrollToRightEdge);
    }

    /**
     * Example: a 1000 px child in a 400 px view gives maxScrollX 600; if scrollX is already 600,
     * no scroll event will arrive to clear the flag, so it is cleared here.
     */
    private void adjustScrollToRightEdge() {
        final View child = getChildAt(0);
        if (child != null) {
            final int maxScrollX = Math.max(0, child.getWidth() - getWidth());
            if (maxScrollX != getScrollX()) {
                smoothScrollTo(maxScrollX, 0);
            } else {
                mSuppressExpandButtonUntilRightEdge = false;
            }
        }
    }

    /**
     * The expand button that scrolls this view to its right edge when clicked.
     *
     * <p>Set to null to disable.
     */
    public void setExpandButton(@Nullable View expandButton) {
        if (mExpandButton != null) {
            mExpandButton.setOnClickListener(null);
        }

        mExpandButton = expandButton;
        if (mExpandButton != null) {
            mExpandButton.setOnClickListener(this::expandButtonClicked);
        }
        // Deferred so that canScrollHorizontally reflects a completed layout pass.
        post(this::updateExpandButtonVisibility);
    }

    private void expandButtonClicked(View v) {
        scrollToRightEdge();
    }

    private void updateExpandButtonVisibility() {
        if (mExpandButton != null) {
            boolean visible = !mSuppressExpandButtonUntilRightEdge && canScrollHorizontally(1);
            mExpandButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouchStart(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouchStart(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!canScrollHorizontally(1)) {
            mSuppressExpandButtonUntilRightEdge = false;
        }
        updateExpandButtonVisibility();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (!canScrollHorizontally(1)) {
            mSuppressExpandButtonUntilRightEdge = false;
        }

        updateExpandButtonVisibility();
    }
}
