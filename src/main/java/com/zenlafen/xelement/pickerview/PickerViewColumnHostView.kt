/*
 * Presents an ordered list of Lynx option nodes as rows of one wheel view hosted inside this
 * FrameLayout. Adding or removing options, or changing the row height, requests a posted display
 * sync. Several requests made before the post runs are served by that one sync. The sync resolves
 * each node's label and style, clamps the selection, pushes rows and colors to the wheel and
 * stores a style fingerprint. Later style changes are found by comparing that fingerprint, checked
 * when option nodes become ready and in short delayed bursts after the selection changes. The
 * view-removal overrides keep the wheel as this view's child and clear the options instead of
 * removing it.
 */
package com.zenlafen.xelement.pickerview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.behavior.ui.text.FlattenUIText
import com.zenlafen.tasm.behavior.ui.text.UIText

import kotlin.math.min

internal class PickerViewColumnHostView(context: Context) : FrameLayout(context) {
  private val wheelView = GZLWheelView(context)
  private val optionNodes = mutableListOf<LynxBaseUI>()
  /**
   * Holds the nodes that already have a node-ready block registered, so each node has at most one
   * at a time.
   */
  private val styleWatchArmed = HashSet<LynxBaseUI>()
  private var selectedIndex = 0
  /**
   * Sets the wheel row height and caps the text size at 70% of it, so the default of 100 allows
   * text up to 70px.
   */
  private var indicatorHeightPx = 100

  private var onSelectionSettled: ((Int) -> Unit)? = null
  private var onScrollStart: (() -> Unit)? = null
  private var onScrollEnd: (() -> Unit)? = null
  var optionLabelResolver: ((LynxBaseUI) -> CharSequence?)? = null

  private var pendingStyleRefresh = false
  private var pendingLabelRetry = false
  private var labelRetryCount = 0
  private var pendingDisplayedValueSync = false
  /**
   * Merged with OR across requests that get coalesced, so one request that wants an event is not
   * lost.
   */
  private var pendingDisplayedValueSyncEmitEvent = false
  private var lastStyleFingerprint = 0
  /**
   * Nonzero while syncDisplayedValues runs; refreshStylesIfChanged does nothing while it is set.
   */
  private var styleSyncDepth = 0

  private val selectedColor = Color.parseColor("#333333")
  private val unselectedColor = Color.parseColor("#999999")

  init {
    wheelView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
    wheelView.setSelectedTextColor(selectedColor)
    wheelView.setUnselectedTextColor(unselectedColor)
    clipChildren = true
    wheelView.setRowHeightPx(indicatorHeightPx)
    wheelView.setTextSizePx(resolveTextSizePx())
    wheelView.setOnSelectedChanged { index ->
      selectedIndex = clampIndex(index)
      onSelectionSettled?.invoke(selectedIndex)
      scheduleStyleRefresh()
    }
    wheelView.setOnScrollStart {
      onScrollStart?.invoke()
    }
    wheelView.setOnScrollEnd {
      onScrollEnd?.invoke()
    }
    addView(wheelView)
  }

  fun addOptionNode(child: LynxBaseUI, index: Int) {
    ensureWheelAttached()
    // Out-of-range positions are clamped, e.g. index 10 with 3 nodes appends at 3.
    val insertAt = index.coerceIn(0, optionNodes.size)
    val currentIndex = optionNodes.indexOf(child)
    if (currentIndex == insertAt) {
      armOptionStyleWatch(child)
      scheduleDisplayedValueSync(emitEvent = false)
    } else {
      optionNodes.remove(child)
      optionNodes.add(insertAt.coerceAtMost(optionNodes.size), child)
      armOptionStyleWatch(child)
      scheduleDisplayedValueSync(emitEvent = false)
    }
  }

  fun removeOptionNode(child: LynxBaseUI) {
    ensureWheelAttached()
    val index = optionNodes.indexOf(child)
    // An unknown child is ignored and no sync is scheduled.
    if (index < 0) {
      return
    }
    optionNodes.removeAt(index)
    styleWatchArmed.remove(child)
    scheduleDisplayedValueSync(emitEvent = false)
  }

  fun setSelectedIndex(index: Int, emitEvent: Boolean) {
    ensureWheelAttached()
    selectedIndex = clampIndex(index)
    // Syncs at once rather than posting, so the wheel shows the new index before this returns.
    syncDisplayedValues(emitEvent = emitEvent)
    scheduleStyleRefresh()
  }

  fun setIndicatorHeightPx(heightPx: Int) {
    ensureWheelAttached()
    // Kept at least 1 so the row height and the text-size cap stay positive.
    val next = heightPx.coerceAtLeast(1)
    if (indicatorHeightPx == next) {
      return
    }
    indicatorHeightPx = next
    wheelView.setRowHeightPx(indicatorHeightPx)
    wheelView.setTextSizePx(resolveTextSizePx())
    requestLayout()
    scheduleDisplayedValueSync(emitEvent = false)
  }

  fun setOnSelectionSettled(listener: (Int) -> Unit) {
    onSelectionSettled = listener
  }

  fun setOnScrollStart(listener: () -> Unit) {
    onScrollStart = listener
  }

  fun setOnScrollEnd(listener: () -> Unit) {
    onScrollEnd = listener
  }

  /** Re-scan display styles when option child style props change without add/remove. */
  fun refreshOptionStylesIfChanged() {
    refreshStylesIfChanged()
  }

  /**
   * Clamps to 0..size-1, e.g. 5 with size 3 gives 2 and -1 gives 0; a size of 0 always gives 0.
   */
  private fun clampIndex(index: Int, size: Int = optionNodes.size): Int {
    val maxIndex = size - 1
    return if (maxIndex >= 0) index.coerceIn(0, maxIndex) else 0
  }

  override fun removeAllViews() {
    // Clears the options instead of removing children, so the wheel stays attached.
    clearOptionViews()
  }

  override fun removeAllViewsInLayout() {
    clearOptionViews()
  }

  override fun removeView(view: View) {
    // Removing the wheel only clears the options; any other view is removed normally and the wheel
    // is re-attached afterwards.
    if (view == wheelView) {
      clearOptionViews()
    } else {
      super.removeView(view)
      ensureWheelAttached()
    }
  }

  override fun removeViewAt(index: Int) {
    if (index == indexOfChild(wheelView)) {
      clearOptionViews()
    } else {
      super.removeViewAt(index)
      ensureWheelAttached()
    }
  }

  override fun removeViews(start: Int, count: Int) {
    if (count <= 0) return
    // When the range covers the wheel, only the options are cleared and no view in the range is
    // removed.
    if (containsOwnedView(start, count)) {
      clearOptionViews()
    } else {
      super.removeViews(start, count)
      ensureWheelAttached()
    }
  }

  override fun removeViewsInLayout(start: Int, count: Int) {
    if (count <= 0) return
    if (containsOwnedView(start, count)) {
      clearOptionViews()
    } else {
      super.removeViewsInLayout(start, count)
      ensureWheelAttached()
    }
  }

  private fun clearOptionViews() {
    optionNodes.clear()
    styleWatchArmed.clear()
    selectedIndex = 0
    syncDisplayedValues(emitEvent = false)
  }

  private fun containsOwnedView(start: Int, count: Int): Boolean {
    // Checks whether the wheel's position lies in start until start+count. If the wheel is not a
    // child, indexOfChild gives -1, which lies outside any range that starts at 0 or later.
    val index = indexOfChild(wheelView)
    return index >= start && index < start + count
  }

  private fun ensureWheelAttached() {
    // Moves the wheel back here if it was detached or placed under another parent.
    if (wheelView.parent != this) {
      (wheelView.parent as? ViewGroup)?.removeView(wheelView)
      addView(wheelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }
  }

  private fun armOptionStyleWatch(node: LynxBaseUI) {
    // add returns false when the node is already armed, so no second ready block is added.
    if (!styleWatchArmed.add(node)) {
      return
    }
    // Once the node is ready, re-check styles on the next frame and watch it again.
    node.addNodeReadyBlock {
      styleWatchArmed.remove(node)
      // Defers the check to a later frame; the contains test stops the re-arm loop for nodes
      // removed in the meantime.
      wheelView.post {
        if (optionNodes.contains(node)) {
          refreshStylesIfChanged()
          armOptionStyleWatch(node)
        }
      }
    }
  }

  private companion object {
    private const val DEFAULT_TEXT_SIZE_SP = 16f
    private const val MAX_LABEL_RETRY_COUNT = 8
  }

  private fun resolveTextSizePx(): Float {
    // The smaller of 70% of the row height and 16sp in pixels is used, e.g. a 100px row at scaled
    // density 2 gives min(32, 70) = 32px.
    val byIndicatorRow = indicatorHeightPx * 0.7f
    val byDefaultFont = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_SP,
      DEFAULT_TEXT_SIZE_SP,
      resources.displayMetrics,
    )
    return min(byDefaultFont, byIndicatorRow)
  }

  private fun scheduleStyleRefresh() {
    // Only one burst runs at a time. It posts checks at 0, 32 and 100ms, and the third one to run
    // clears the flag so a new burst can start.
    if (pendingStyleRefresh) {
      return
    }
    pendingStyleRefresh = true
    var remaining = 3
    val delays = longArrayOf(0, 32, 100)
    for (delayMs in delays) {
      wheelView.postDelayed(
        {
          remaining--
          if (remaining <= 0) {
            pendingStyleRefresh = false
          }
          if (optionNodes.isNotEmpty()) {
            refreshStylesIfChanged()
          }
        },
        delayMs,
      )
    }
  }

  private fun scheduleDisplayedValueSync(emitEvent: Boolean) {
    // A sync that is already pending keeps running, now carrying the merged emitEvent.
    pendingDisplayedValueSyncEmitEvent = pendingDisplayedValueSyncEmitEvent || emitEvent
    if (pendingDisplayedValueSync) {
      return
    }
    pendingDisplayedValueSync = true
    wheelView.post {
      pendingDisplayedValueSync = false
      val emit = pendingDisplayedValueSyncEmitEvent
      pendingDisplayedValueSyncEmitEvent = false
      syncDisplayedValues(emit)
    }
  }

  private fun scheduleLabelRetry() {
    // Allows at most 8 retries in a row; the count resets once any label resolves.
    if (pendingLabelRetry || labelRetryCount >= MAX_LABEL_RETRY_COUNT) {
      return
    }
    pendingLabelRetry = true
    labelRetryCount++
    wheelView.post {
      pendingLabelRetry = false
      syncDisplayedValues(emitEvent = false)
    }
  }

  private fun refreshStylesIfChanged() {
    // A sync already on the stack will record the fingerprint, so a nested sync is skipped.
    if (styleSyncDepth > 0 || optionNodes.isEmpty()) {
      return
    }
    val fingerprint = PickerViewColumnStyleResolver.styleFingerprint(optionNodes)
    if (fingerprint == lastStyleFingerprint) {
      return
    }
    lastStyleFingerprint = fingerprint
    syncDisplayedValues(emitEvent = false)
  }

  private fun syncDisplayedValues(emitEvent: Boolean) {
    // The try/finally lowers the depth even if a label resolver or the wheel throws.
    styleSyncDepth++
    try {
      val textSizePx = resolveTextSizePx()
      wheelView.setTextSizePx(textSizePx)
      val source = if (optionNodes.isEmpty()) {
        // A single placeholder row keeps the wheel from being empty when there are no options.
        listOf(PickerViewColumnItemStyle("—"))
      } else {
        optionNodes.map { node ->
          PickerViewColumnStyleResolver.resolve(node, resolveOptionLabel(node).toString(), textSizePx)
        }
      }
      // Clamps against the row count, which is 1 for the placeholder.
      val clampedIndex = clampIndex(selectedIndex, source.size)
      selectedIndex = clampedIndex
      applyFallbackColorsFromItems(source, clampedIndex)
      wheelView.setItems(source, clampedIndex)
      // Recorded after the push, so refreshStylesIfChanged acts only on changes made after this
      // sync.
      lastStyleFingerprint = PickerViewColumnStyleResolver.styleFingerprint(optionNodes)
      // Labels count as resolved when there are no options or any row has visible text; if all
      // rows are blank, a retry is posted.
      val hasResolvedLabels = optionNodes.isEmpty() ||
        (source.isNotEmpty() && source.any { it.text.isNotBlank() })
      if (hasResolvedLabels) {
        pendingLabelRetry = false
        labelRetryCount = 0
      } else {
        scheduleLabelRetry()
      }
      // The event fires only when real options exist, and it also starts a style refresh burst.
      if (emitEvent && optionNodes.isNotEmpty()) {
        onSelectionSettled?.invoke(selectedIndex)
        scheduleStyleRefresh()
      }
    } finally {
      styleSyncDepth--
    }
  }

  /**
   * Tries the label resolver, then the text node's origin text, then its rendered text, then any
   * TextView text, then its children joined together. Returns an empty string when none of these
   * has text.
   */
  private fun resolveOptionLabel(node: LynxBaseUI): CharSequence {
    // Prefer the label supplied by the resolver, if any.
    optionLabelResolver?.invoke(node)?.toString()?.trim().orEmpty().takeIf { it.isNotEmpty() }?.let {
      return it
    }

    if (node is FlattenUIText) {
      val text = node.originText?.toString()?.trim().orEmpty()
      if (text.isNotEmpty()) {
        return text
      }
      node.text?.toString()?.trim().orEmpty().takeIf { it.isNotEmpty() }?.let {
        return it
      }
    } else if (node is UIText) {
      val text = node.originText?.toString()?.trim().orEmpty()
      if (text.isNotEmpty()) {
        return text
      }
      node.view?.text?.toString()?.trim().orEmpty().takeIf { it.isNotEmpty() }?.let {
        return it
      }
    }

    if (node is LynxUI<*>) {
      val nodeView = node.view
      if (nodeView is TextView) {
        nodeView.text?.toString()?.trim().orEmpty().takeIf { it.isNotEmpty() }?.let {
          return it
        }
      }
    }

    if (node.children.isNotEmpty()) {
      // Child labels are joined with no separator, e.g. "12" and "kg" give "12kg".
      val nested = StringBuilder()
      for (child in node.children) {
        val childText = resolveOptionLabel(child).toString().trim()
        if (childText.isNotEmpty()) {
          nested.append(childText)
        }
      }
      if (nested.isNotEmpty()) {
        return nested.toString()
      }
    }

    return ""
  }

  private fun applyFallbackColorsFromItems(
    items: List<PickerViewColumnItemStyle>,
    selected: Int,
  ) {
    // The selected color comes from the selected row, and the unselected color from the first
    // other row that defines one.
    val selectedColor = items.getOrNull(selected)?.textColor
    val unselectedColor = items.withIndex()
      .firstOrNull { it.index != selected && it.value.textColor != null }
      ?.value
      ?.textColor
    selectedColor?.let { wheelView.setSelectedTextColor(it) }
    if (unselectedColor != null) {
      wheelView.setUnselectedTextColor(unselectedColor)
    } else if (selectedColor != null) {
      wheelView.setUnselectedTextColor(this.unselectedColor)
    }
    // The typeface is taken only from the selected row, and only when that row defines one.
    items.getOrNull(selected)?.typeface?.let { wheelView.setTypeface(it) }
  }

}
