/*
 * Hosts a paging view, an overlay layer that follows its scroll offset, and a row of indicator
 * dots, and draws its own edge bounce in place of the pager's. Every touch passes through
 * dispatchTouchEvent, which records the start point and the edge the gesture began on. The pager's
 * onTouchEvent then asks handleEdgeBounceTouch whether a move is an outward pull at that same
 * edge; if it is, the pager and overlays are translated instead of paged. Release animates the
 * offset back to zero, while a new touch, a second pointer, leaving the edge or detaching clears
 * it at once.
 */
package com.zenlafen.xelement.swiper

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zenlafen.tasm.behavior.ui.swiper.ViewPager
import com.zenlafen.tasm.utils.PixelUtils
import kotlin.math.abs

/**
 * Swiper container that hosts a [ViewPager], an overlay layer and page indicators, and applies a
 * custom edge bounce when dragging past the first or last page.
 */
class GZLSwiperView(context: Context) : FrameLayout(context) {
  /** Overlay layer matching the pager's viewport; scrolls and bounces along with the pager. */
  private val overlays = object : FrameLayout(context) {}
  val viewPager = object : ViewPager(context) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
      super.onLayout(changed, left, top, right, bottom)
      // Runs after every layout and every scrollTo, so overlays can be repositioned whenever page
      // geometry or offset changes.
      overlayLayoutUpdater?.invoke()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
      super.onScrollChanged(l, t, oldl, oldt)
      // Mirroring the pager's scroll keeps overlay children fixed relative to the sliding pages.
      overlays.scrollTo(l, t)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
      // Translation is read before the bounce can change it, so the offset added below matches the
      // transform the event was hit-tested with.
      val userTranslationX = translationX
      val userTranslationY = translationY
      if (handleEdgeBounceTouch(event)) return true
      // Bounce transform hit-tests events; compensate touch coordinates before paging.
      val userEvent = MotionEvent.obtain(event)
      userEvent.offsetLocation(userTranslationX, userTranslationY)
      return try {
        super.onTouchEvent(userEvent)
      } finally {
        userEvent.recycle()
      }
    }

    override fun scrollTo(x: Int, y: Int) {
      super.scrollTo(x, y)
      overlayLayoutUpdater?.invoke()
    }
  }
  /**
   * When true, resolveEdgeState reports no edge, so the bounce never starts.
   */
  private var circular = false
  private var overlayLayoutUpdater: (() -> Unit)? = null
  private val indicators = LinearLayout(context)
  private val indicatorSize = PixelUtils.dipToPx(7f).toInt()
  /**
   * Not clamped; an index outside the dot range leaves every dot unselected.
   */
  private var selectedIndex = 0
  private var selectedColor = Color.parseColor("#2F2F2F")
  private var unselectedColor = Color.parseColor("#8A8A8A")
  /**
   * Fed by begin on ACTION_DOWN and move on each single-pointer move; its deltas decide direction
   * and size of a bounce.
   */
  private val touchTracker = SwiperTouchTracker()
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  private var isRtl = false
  private var orientation: Int = ORIENTATION_HORIZONTAL
  /**
   * Signed pixel offset along the paging axis; zero means no bounce is shown.
   */
  private var bounceTranslation = 0f
  private var bounceAnimator: ValueAnimator? = null
  private var isInBounce = false
  /**
   * Edge the current gesture started on; a move bounces only while the pager is still at this same
   * edge, so a drag that began mid-list and paged to the end does not bounce.
   */
  private var gestureEdge = EdgeState.NONE

  enum class EdgeState { NONE, BEGIN, END }

  init {
    // Pager first and overlays second, so overlays draw above the pages; indicators are added
    // after both and draw on top.
    addView(viewPager, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    addView(overlays, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    updateIndicatorLayout()
    setIndicatorEnabled(false)
    // Custom bounce lives in this container, not in the ViewPager.
    viewPager.setEnableBounce(false)
  }

  /** Animate translation back to zero. */
  private fun animateBounceBack() {
    // Cancelling first stops an older animation from overwriting the new start value.
    bounceAnimator?.cancel()
    val start = bounceTranslation
    if (start == 0f) return
    bounceAnimator = ValueAnimator.ofFloat(start, 0f).apply {
      duration = BOUNCE_ANIMATION_DURATION_MS
      interpolator = DecelerateInterpolator()
      addUpdateListener {
        bounceTranslation = it.animatedValue as Float
        applyBounceTranslation()
      }
      start()
    }
  }

  /** Apply current bounce translation to pager and overlays. */
  private fun applyBounceTranslation() {
    // The cross axis is zeroed so a change of orientation leaves no stale offset.
    if (orientation == ORIENTATION_HORIZONTAL) {
      viewPager.translationX = bounceTranslation
      viewPager.translationY = 0f
    } else {
      viewPager.translationX = 0f
      viewPager.translationY = bounceTranslation
    }
    overlays.translationX = viewPager.translationX
    overlays.translationY = viewPager.translationY
  }

  private fun clearBounceTranslationImmediate() {
    bounceTranslation = 0f
    applyBounceTranslation()
  }

  /**
   * Magnitude comes from the pull distance measured against the viewport length on the paging
   * axis; the edge picks the sign, positive shifting right or down at BEGIN and negative at END,
   * with horizontal RTL swapping them.
   */
  private fun computeBounceTranslation(distance: Float, edge: EdgeState): Float {
    val viewSize = if (orientation == ORIENTATION_HORIZONTAL) width else height
    val magnitude = SwiperBounceMath.translation(distance, viewSize.toFloat())
    return when (edge) {
      // Reverse physical shift for RTL begin/end.
      EdgeState.BEGIN -> if (orientation == ORIENTATION_HORIZONTAL && isRtl) -magnitude else magnitude
      EdgeState.END -> if (orientation == ORIENTATION_HORIZONTAL && isRtl) magnitude else -magnitude
      EdgeState.NONE -> 0f
    }
  }

  /** Drop bounce without animation when paging advances elsewhere. */
  private fun exitBounceForPaging() {
    // Returns early when nothing is shown or running, avoiding redundant writes to the view
    // translations.
    if (!isInBounce && bounceTranslation == 0f && bounceAnimator?.isRunning != true) return
    bounceAnimator?.cancel()
    bounceAnimator = null
    isInBounce = false
    clearBounceTranslationImmediate()
  }

  /**
   * Edge bounce on ACTION_MOVE; cleanup on UP/CANCEL. Returns true only during active bounce so
   * the caller skips the pager's own handling for that event.
   */
  private fun handleEdgeBounceTouch(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_MOVE -> {
        val edge = resolveEdgeState()
        // A gesture that began at BEGIN but now sits at END, or at no edge, is paged normally.
        if (edge == EdgeState.NONE || edge != gestureEdge) {
          exitBounceForPaging()
          return false
        }
        val dx = touchTracker.deltaX
        val dy = touchTracker.deltaY
        val pullingPastEdge = isDraggingOutward(dx, dy, edge)
        val pixels = if (orientation == ORIENTATION_HORIZONTAL) abs(dx) else abs(dy)
        val crossAxis = if (orientation == ORIENTATION_HORIZONTAL) abs(dy) else abs(dx)
        val slop = touchSlop.toFloat()
        // Example: slop 8, dx 40, dy 10 at BEGIN in LTR is outward, 40 exceeds both 8 and 10, so
        // the bounce is computed from 32 px.
        if (pullingPastEdge && pixels > slop && pixels > crossAxis) {
          isInBounce = true
          // Subtracting the slop makes the bounce start from zero at the threshold instead of
          // jumping.
          bounceTranslation = computeBounceTranslation(pixels - slop, edge)
          applyBounceTranslation()
          // Consuming the move keeps the pager from dragging or paging while bounced.
          return true
        }
        exitBounceForPaging()
        return false
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        // Either flag alone is enough to animate back, since an offset can remain after the flag
        // drops.
        val shouldAnimateBackFromEdge = isInBounce || bounceTranslation != 0f
        isInBounce = false
        gestureEdge = EdgeState.NONE
        if (shouldAnimateBackFromEdge) {
          animateBounceBack()
        }
        // Up and cancel still reach the pager so it can settle its own drag.
        return false
      }
      else -> return false
    }
  }

  /**
   * A drag is "outward" when it would force paging beyond [edge]. BEGIN/END flip under RTL for
   * horizontal swipers.
   */
  private fun isDraggingOutward(dx: Float, dy: Float, edge: EdgeState): Boolean {
    return if (orientation == ORIENTATION_HORIZONTAL) {
      // In RTL the first page sits on the right, so pulling past BEGIN means a leftward dx.
      val pullRightward = if (isRtl) dx < 0 else dx > 0
      val pullLeftward = if (isRtl) dx > 0 else dx < 0
      (edge == EdgeState.BEGIN && pullRightward) || (edge == EdgeState.END && pullLeftward)
    } else {
      // Vertical pulls ignore isRtl.
      val pullDownward = dy > 0
      val pullUpward = dy < 0
      (edge == EdgeState.BEGIN && pullDownward) || (edge == EdgeState.END && pullUpward)
    }
  }

  /** Track direct touches for edge bounce and cancel the bounce on multi-touch. */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    when {
      // A new touch drops any leftover bounce, resets the start point and fixes the edge for this
      // gesture.
      event.actionMasked == MotionEvent.ACTION_DOWN -> {
        exitBounceForPaging()
        touchTracker.begin(event.x, event.y)
        gestureEdge = resolveEdgeState()
      }
      // Clearing gestureEdge makes every later move of this gesture fail the edge match, so
      // multi-touch never bounces until the next ACTION_DOWN.
      event.pointerCount > 1 -> {
        gestureEdge = EdgeState.NONE
        exitBounceForPaging()
      }
      event.actionMasked == MotionEvent.ACTION_MOVE -> {
        touchTracker.move(event.x, event.y)
      }
    }
    // Every event still reaches the children, bounce or not.
    return super.dispatchTouchEvent(event)
  }

  public override fun onDetachedFromWindow() {
    gestureEdge = EdgeState.NONE
    exitBounceForPaging()
    super.onDetachedFromWindow()
  }

  /** Moves [child] into the overlay layer, detaching it from any previous parent. */
  fun addOverlay(child: View, index: Int) {
    (child.parent as? ViewGroup)?.removeView(child)
    // The index is clamped, so 5 with two overlays appends at 2 and -1 inserts at 0.
    overlays.addView(child, index.coerceIn(0, overlays.childCount))
  }

  fun removeOverlay(child: View) {
    overlays.removeView(child)
  }

  fun setCircular(circular: Boolean) {
    this.circular = circular
  }

  fun setIndicatorColors(active: Int, inactive: Int) {
    selectedColor = active
    unselectedColor = inactive
    refreshIndicators()
  }

  fun setIndicatorEnabled(enabled: Boolean) {
    indicators.visibility = if (enabled) View.VISIBLE else View.GONE
  }

  fun setOrientation(vertical: Boolean) {
    orientation = if (vertical) ORIENTATION_VERTICAL else ORIENTATION_HORIZONTAL
    viewPager.setOrientation(if (vertical) 1 else 0)
    // Indicator layout params depend on orientation, so the row is removed and re-added; existing
    // dots keep their old margins until syncIndicatorCount runs.
    removeView(indicators)
    updateIndicatorLayout()
  }

  fun setOverlayLayoutUpdater(updater: () -> Unit) {
    overlayLayoutUpdater = updater
  }

  fun setRtl(isRtl: Boolean) {
    this.isRtl = isRtl
    indicators.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    viewPager.setIsRTL(isRtl)
  }

  fun setSelected(index: Int) {
    selectedIndex = index
    refreshIndicators()
  }

  /** Rebuild one indicator dot per page. */
  fun syncIndicatorCount(count: Int) {
    indicators.removeAllViews()
    repeat(count) {
      val dot = View(context)
      indicators.addView(
        dot,
        LinearLayout.LayoutParams(indicatorSize, indicatorSize).apply {
          if (orientation == ORIENTATION_VERTICAL) {
            // Half-size margins on both sides leave one dot-width gap between neighbours, 7 dp
            // apart for 7 dp dots.
            topMargin = indicatorSize / 2
            bottomMargin = indicatorSize / 2
          } else {
            leftMargin = indicatorSize / 2
            rightMargin = indicatorSize / 2
          }
        },
      )
    }
    refreshIndicators()
  }

  private fun refreshIndicators() {
    // Each dot gets a fresh oval drawable in the selected or unselected color.
    for (index in 0 until indicators.childCount) {
      indicators.getChildAt(index).background = indicatorDrawable(
        if (index == selectedIndex) selectedColor else unselectedColor,
      )
    }
  }

  /** Detect BEGIN/END only on non-circular pagers with more than one item. */
  private fun resolveEdgeState(): EdgeState {
    if (circular) return EdgeState.NONE
    val count = viewPager.totalCount
    // With zero or one page there is nowhere to page, so no edge is reported.
    if (count <= 1) return EdgeState.NONE
    val current = viewPager.currentIndex
    return when {
      // With two pages, index 0 is BEGIN and index 1 is END; an index below zero also counts as
      // BEGIN.
      current <= 0 -> EdgeState.BEGIN
      current >= count - 1 -> EdgeState.END
      else -> EdgeState.NONE
    }
  }

  private fun updateIndicatorLayout() {
    indicators.orientation = if (orientation == ORIENTATION_VERTICAL) {
      LinearLayout.VERTICAL
    } else {
      LinearLayout.HORIZONTAL
    }
    indicators.gravity = Gravity.CENTER
    // Vertical pagers get a column hugging the end edge, horizontal ones a row across the bottom.
    val width = if (orientation == ORIENTATION_VERTICAL) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
    val height = if (orientation == ORIENTATION_VERTICAL) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
    addView(
      indicators,
      LayoutParams(width, height).apply {
        gravity = if (orientation == ORIENTATION_VERTICAL) {
          Gravity.CENTER_VERTICAL or Gravity.END
        } else {
          Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        if (orientation == ORIENTATION_VERTICAL) {
          // The row sits 10 dp in from the right or bottom edge.
          rightMargin = PixelUtils.dipToPx(10f).toInt()
        } else {
          bottomMargin = PixelUtils.dipToPx(10f).toInt()
        }
      },
    )
  }

  private fun indicatorDrawable(color: Int) = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    setColor(color)
  }

  companion object {
    const val ORIENTATION_HORIZONTAL = 0
    const val ORIENTATION_VERTICAL = 1

    /**
     * Length of the animated return from an edge pull to zero.
     */
    private const val BOUNCE_ANIMATION_DURATION_MS = 200L
  }
}
