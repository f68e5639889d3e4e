/*
 * Shows up to three tabs for the 4, 9 and 16 channel counts, with a cursor view slid under the
 * selected tab. showChannelList must run first: it picks which tabs appear, sizes each tab and the
 * cursor to an equal share of the usable width, and decides whether the layout may be shown at
 * all. setSelectMode then moves the cursor, animated or not, recolours the old and new tab and
 * reports the count to the listener; tab clicks call it with animation. The setVisibility override
 * keeps the layout hidden whenever fewer than two tabs are available.
 */
package com.calverex.smart.camera.uiview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.camera.uiview.R;
import com.calverex.smart.camera.utils.RXClickUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenUtils;

/**
 * Tab layout for selecting the multi-screen channel count
 */
public class MultiTabSelectLayout extends LinearLayout {


    public interface OnSelectedListener {
        void onSelected(int number);
    }

    public enum ChannelMode {
        CHANNEL_4(4, MODE_2X2),
        CHANNEL_9(9, MODE_3X3),
        CHANNEL_16(16, MODE_4X4);

        public final int number;
        public final String name;

        ChannelMode(int number, String name) {
            this.number = number;
            this.name = name;
        }

        /**
         * Unknown numbers fall back to the 2x2 name, so any count other than 9 or 16 yields the
         * 4-channel label.
         */
        public static String getNameByNumber(int number) {
            for (ChannelMode mode : values()) {
                if (mode.number == number) {
                    return mode.name;
                }
            }
            return CHANNEL_4.name;
        }
    }

    public static final String MODE_2X2 = "2x2";
    public static final String MODE_3X3 = "3x3";
    public static final String MODE_4X4 = "4x4";
    public static final int ANIM_TIME = 300;

    /**
     * Currently selected count; it starts at 0, which matches no tab, so the first setSelectMode
     * always proceeds and has no old tab to recolour.
     */
    private int mChannel;
    private OnSelectedListener onSelectedListener;
    private View mView;
    private TextView select4Txt;
    private TextView select9Txt;
    private TextView select16Txt;
    private View viewCursor;
    /**
     * Shown tabs in fixed 4, 9, 16 order; a tab's index here times itemWidth is the cursor's x
     * offset.
     */
    private List<TextView> showViewList;
    /**
     * -1 means unset, in which case showChannelList uses the shorter screen side.
     */
    private int screenWidth = -1;
    private int screenHeight = -1;
    private ValueAnimator mValueAnimator;
    private int fullIconWidth;
    private int padding;

    /**
     * Set by showChannelList and false until then, so the layout stays hidden before the channels
     * are known.
     */
    private boolean canVisible;
    private int itemWidth;

    public MultiTabSelectLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MultiTabSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiTabSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated content directly to this layout.
        mView = layoutInflater.inflate(R.layout.ipc_camera_viewtab_multiselect_layout, this);
        padding = (int) context.getResources().getDimension(R.dimen.ty_divide_line);
        fullIconWidth = (int) context.getResources().getDimension(R.dimen.live_view_controller_fullscreen_btn_layout_width);
        viewCursor = mView.findViewById(R.id.view_cursor);

        select4Txt = mView.findViewById(R.id.select_4_Txt);
        select9Txt = mView.findViewById(R.id.select_9_Txt);
        select16Txt = mView.findViewById(R.id.select_16_Txt);

        // Each label is the count prefixed to the same localized string.
        select4Txt.setText("4" + context.getString(R.string.full_screen));
        select9Txt.setText("9" + context.getString(R.string.full_screen));
        select16Txt.setText("16" + context.getString(R.string.full_screen));

        RXClickUtils.setOnRxClickListener(select4Txt, new RXClickUtils.IRxCallback() {
            @Override
            public void rxOnClick(View v) {
                setSelectMode(4, true);
            }
        });

        RXClickUtils.setOnRxClickListener(select9Txt, new RXClickUtils.IRxCallback() {
            @Override
            public void rxOnClick(View v) {
                setSelectMode(9, true);
            }
        });

        RXClickUtils.setOnRxClickListener(select16Txt, new RXClickUtils.IRxCallback() {
            @Override
            public void rxOnClick(View v) {
                setSelectMode(16, true);
            }
        });

        showViewList = new ArrayList<>();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public void setViewWidthHeight(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public View getChildView(@IdRes int resId) {
        if (mView != null) {
            return mView.findViewById(resId);
        }
        return null;
    }

    /**
     * Only tabs currently shown are affected; disabled ones are drawn at half opacity.
     */
    public void setEnable(boolean enable) {
        if (showViewList == null) {
            return;
        }

        for (int i = 0; i < showViewList.size(); i++) {
            showViewList.get(i).setEnabled(enable);
            showViewList.get(i).setAlpha(enable ? 1.0f : 0.5f);

        }
    }

    /**
     * Maps a count to its tab, or returns null for any other value, including the initial 0.
     */
    private TextView getSelectedView(int channel) {
        switch (channel) {
            case 4:
                return select4Txt;

            case 9:
                return select9Txt;

            case 16:
                return select16Txt;

            default:
                break;
        }
        return null;
    }

    /**
     * Any running animation is cancelled first, and the new one starts from the cursor's current
     * translation, so a quick second tap continues from wherever the cursor stopped rather than
     * jumping.
     */
    private void doAnim(int toX, TextView oldTextView, TextView newTextView) {
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        int startX = (int) viewCursor.getTranslationX();
        int endX = toX;
        mValueAnimator = ValueAnimator.ofInt(startX, endX);
        mValueAnimator.setDuration(ANIM_TIME);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curV = (int) animation.getAnimatedValue();
                viewCursor.setTranslationX(curV);
            }
        });

        // The colours switch as the slide begins, not when it ends.
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (oldTextView != null) {
                    oldTextView.setTextColor(Color.WHITE);
                }
                newTextView.setTextColor(0xFF007BEC);
            }
        });
        mValueAnimator.start();
    }

    /**
     * Non-animated counterpart of doAnim: places the cursor and applies the same colours at once.
     */
    private void selectedEnd(int toX, TextView oldView, TextView newView) {
        viewCursor.setTranslationX(toX);
        if (oldView != null) {
            oldView.setTextColor(Color.WHITE);
        }
        newView.setTextColor(0xFF007BEC);
    }

    public void setSelectMode(int channel, boolean anim) {
        // Reselecting the current count does nothing and does not notify the listener.
        if (mChannel == channel) {
            return;
        }
        TextView oldView = getSelectedView(mChannel);
        TextView newView = getSelectedView(channel);

        int toPosition = showViewList.indexOf(newView);
        // A count whose tab is not shown, or any call made before showChannelList, returns here
        // without changing mChannel.
        if (toPosition == -1) {
            return;
        }

        // Example: with itemWidth 317, selecting the third shown tab gives toX 634.
        int toX = toPosition * itemWidth;
        if (anim) {
            doAnim(toX, oldView, newView);
        } else {
            selectedEnd(toX, oldView, newView);
        }
        mChannel = channel;

        if (onSelectedListener != null) {
            onSelectedListener.onSelected(channel);
        }
    }

    /**
     * Only VISIBLE is honoured, and only when canVisible is set; INVISIBLE and any other request
     * become GONE.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE && canVisible) {
            super.setVisibility(VISIBLE);
        } else {
            super.setVisibility(GONE);
        }
    }

    private void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    public void showChannelList(List<String> channelList, Activity activity) {
        canVisible = true;
        if (screenWidth < 0) {
            screenWidth = Math.min(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity));
        }
        // Tabs are re-added on each call, so their order always follows 4, 9, 16 whatever the
        // order of channelList; entries must match these strings exactly.
        showViewList.clear();
        if (channelList != null) {
            if (channelList.contains("4")) {
                select4Txt.setVisibility(VISIBLE);
                showViewList.add(select4Txt);
            } else {
                select4Txt.setVisibility(GONE);
            }

            if (channelList.contains("9")) {
                select9Txt.setVisibility(VISIBLE);
                showViewList.add(select9Txt);
            } else {
                select9Txt.setVisibility(GONE);
            }

            if (channelList.contains("16")) {
                select16Txt.setVisibility(VISIBLE);
                showViewList.add(select16Txt);
            } else {
                select16Txt.setVisibility(GONE);
            }

        }
        int show_view = showViewList.size();
        if (show_view > 1) {
            canVisible = true;
            int realScreenWidth = screenWidth;
            realScreenWidth -= fullIconWidth;
            // Example: screenWidth 1080, fullIconWidth 120 and padding 4 give (960 - 8) / 3 = 317
            // px per tab for three tabs, with integer division dropping the remainder.
            itemWidth = (realScreenWidth - padding * 2) / show_view;
            for (View showView : showViewList) {
                setViewWidth(showView, itemWidth);
            }
            setViewWidth(viewCursor, itemWidth);
            // Places the cursor under the already selected tab without animation; if that tab is
            // no longer shown, the cursor keeps its old offset.
            TextView newView = getSelectedView(mChannel);
            int toPosition = showViewList.indexOf(newView);
            if (toPosition != -1) {
                int toX = toPosition * itemWidth;
                viewCursor.setTranslationX(toX);
            }
        } else {
            // With zero or one tab there is nothing to choose, so the layout is forced hidden.
            canVisible = false;
            setVisibility(GONE);
        }

    }
}
