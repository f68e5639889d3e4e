/*
 * Collapsible tip panel whose expanded flag controls content visibility, arrow rotation and an
 * optional toggle callback. Sizes are converted from dp to pixels through dpToPx.
 * calculateExpandedHeight measures the content text against the current width to find the panel's
 * expanded height. getExpandedHeightPx returns expandedHeightPx when it is positive and otherwise
 * falls back to the 207dp ceiling.
 */
package com.calverex.smart.ipc.camera.panel.ui.screen.passive;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.TipViewRunnable;

public final class PassiveCallDetectionTipView extends FrameLayout {
    public TextView summaryView;
    public TextView contentView;
    public ImageView arrowIcon;
    public ScrollView contentScroll;
    public boolean expanded;
    public OnToggleListener toggleListener;
    public View header;
    public int expandedHeightPx;

    public interface OnToggleListener {
        void onToggle(boolean nowExpanded);
    }

    public PassiveCallDetectionTipView(Context context) {
        super(context);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    // Header, summary and content height, clamped between 44dp and 207dp.
    public final int calculateExpandedHeight() {
        int topPadding = dp(12);
        int headerHeight = dp(20);
        int summaryHeight = dp(40);
        int scrollPadding = dp(12);
        int horizontalPadding = dp(16);
        
        // Fixed vertical overhead before any content: 12 + 20 + 40 + 12 = 84dp.
        int headerAndSpacing = topPadding + headerHeight + summaryHeight + scrollPadding;
        
        int contentWidth = getWidth() - (horizontalPadding * 2);
        
        // Before layout the width is zero or less. The content is then measured with spec 0, which
        // is UNSPECIFIED, so its height is taken without any width limit.
        int widthSpec = contentWidth > 0 
                ? View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY)
                : 0;
        contentView.measure(widthSpec, 0);
        int contentMeasuredHeight = contentView.getMeasuredHeight();
        
        // When no width was available yet, a TipViewRunnable is posted to the view's handler.
        // getHandler is null while the view is detached, and then nothing is posted.
        if (contentWidth <= 0 && getHandler() != null) {
            getHandler().post(new TipViewRunnable(this, 1));
        }
        
        int minHeight = dp(44);
        int maxHeight = dp(207);
        int actualHeight = headerAndSpacing + contentMeasuredHeight;
        
        // Example: content measuring 60dp gives 84 + 60 = 144dp, which stays as is. Content
        // measuring 150dp gives 234dp, which is clamped to 207dp. The 44dp floor applies only if
        // the content is empty and the overhead shrinks.
        return Math.max(minHeight, Math.min(actualHeight, maxHeight));
    }

    public final int dp(int value) {
        return dpToPx(getContext(), value);
    }

    public final void setExpanded(boolean value) {
        expanded = value;
        contentScroll.setVisibility(expanded ? View.VISIBLE : View.GONE);
        arrowIcon.setRotation(expanded ? 180f : 0f);
        if (expanded) {
            // Scrolling back to the top means a reopened panel starts at the beginning of its
            // content.
            contentScroll.scrollTo(0, 0);
        }
        // The listener is optional and is notified on every call, even when the value did not
        // change.
        if (toggleListener != null) {
            toggleListener.onToggle(expanded);
        }
    }

    public int getExpandedHeightPx() {
        return expandedHeightPx > 0 ? expandedHeightPx : dp(207);
    }

    public void setOnToggleListener(OnToggleListener value) {
        toggleListener = value;
    }
}
