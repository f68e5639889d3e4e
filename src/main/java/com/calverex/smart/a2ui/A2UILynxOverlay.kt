/*
 * Moves a Lynx UI group's FrameLayout out of the Lynx tree and places it over the host Activity
 * while visible is true. The mode, level and visible props all go through updateOverlay, which
 * attaches the view to the content or decor view, sets translationZ, sizes it and registers a back
 * callback. Layout passes and added children re-measure it, and detach or destroy remove both the
 * view and the callback.
 */
package com.calverex.smart.a2ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedDispatcherOwner
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.ui.UIGroup
import unnamed.BackCallback

class A2UILynxOverlay protected constructor(context: Context) : UIGroup<FrameLayout>(context) {

  private var visible = false
  private var mode: String = ""
  /**
   * Stays 0 until the level prop arrives; after that, setOverlayLevel keeps it between 1 and 4.
   */
  private var level: Int = DEFAULT_LEVEL
  /**
   * True while a bring-to-front post is pending, so repeated visible=true calls queue only one
   * post.
   */
  private var postScheduled = false

  /**
   * The callback and the owner it was added to are kept together, so a new owner causes
   * re-registration.
   */
  private var backCallback: BackCallback? = null
  private var backOwner: OnBackPressedDispatcherOwner? = null

  companion object {
    private const val DEFAULT_LEVEL = 0

    private fun detachFromParent(view: FrameLayout) {
      (view.parent as? ViewGroup)?.removeView(view)
    }
  }

  class ObservingFrameLayout(
    context: Context,
    private val observeTouch: (MotionEvent) -> Unit,
    private val observeChildAdded: (View) -> Unit
  ) : FrameLayout(context) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
      observeTouch.invoke(event)
      return super.dispatchTouchEvent(event)
    }

    override fun onViewAdded(child: View?) {
      super.onViewAdded(child)
      if (child != null) {
        observeChildAdded.invoke(child)
      }
    }
  }

  override fun createView(context: Context): FrameLayout {
    // Touches pass through unobserved, and each added child triggers a relayout while the overlay
    // is shown.
    return ObservingFrameLayout(context, { }, { _ ->
      if (visible) {
        relayoutOverlay()
      }
    }).apply {
      // The overlay is transparent but clickable, so touches that no child handles stop here
      // instead of reaching views beneath.
      setBackgroundColor(0)
      isClickable = true
      clipChildren = false
      clipToPadding = false
    }
  }

  private fun relayoutOverlay() {
    val overlayView = getSafeOverlayView() ?: return
    val activity = findHostActivity() ?: return
    val container = findOverlayContainer(activity) ?: return

    // Re-lays out children only while the overlay is shown inside the container its mode selects.
    if (!visible || overlayView.parent != container) {
      return
    }

    measureChildren()
    layoutChildren()

    overlayView.childCount
  }

  // Walks the ContextWrapper chain of the Lynx context up to the hosting Activity
  private fun findHostActivity(): Activity? {
    var context: Context = lynxContext
    while (context is ContextWrapper) {
      if (context is Activity) {
        return context
      }
      val baseContext: Context = context.baseContext
      // A wrapper whose base is itself would loop forever, so the walk stops there.
      if (baseContext === context) {
        return null
      }
      context = baseContext
    }
    return null
  }

  private fun findOverlayContainer(activity: Activity): ViewGroup? {
    val decorView = activity.window.decorView as? ViewGroup ?: return null
    // "page" uses the content view, falling back to the decor view; any other value, including
    // empty from a null prop, uses the decor view.
    return when (mode) {
      "page" -> activity.findViewById<ViewGroup>(android.R.id.content) ?: decorView
      "window", "top" -> decorView
      else -> decorView 
    }
  }

  override fun destroy() {
    unregisterBackCallback()
    getSafeOverlayView()?.also { detachFromParent(it) }
    super.destroy()
  }

  private fun updateOverlay() {
    val overlayView = getSafeOverlayView() ?: return
    if (!visible) {
      unregisterBackCallback()
      detachFromParent(overlayView)
      return
    }

    val activity = findHostActivity() ?: return
    val container = findOverlayContainer(activity)
    if (container == null) {
      return
    }

    val previousParent = overlayView.parent
    if (previousParent !== container) {
      // Android refuses to add a view that already has a parent, so the view is first removed from
      // its earlier container.
      previousParent?.let { detachFromParent(overlayView) }
      container.addView(
        overlayView,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      )
    }

    overlayView.translationZ = level.toFloat()
    overlayView.layout(0, 0, container.width, container.height)

    val hostOwner = activity as? OnBackPressedDispatcherOwner
    // Re-registers only for a new owner or a missing callback, so repeated layout passes never
    // stack callbacks.
    if (hostOwner != null && (backOwner !== hostOwner || backCallback == null)) {
      unregisterBackCallback()
      val callback = BackCallback(this)
      hostOwner.onBackPressedDispatcher.addCallback(callback)
      backCallback = callback
      backOwner = hostOwner
    }
  }

  private fun unregisterBackCallback() {
    backCallback?.remove()
    backCallback = null
    backOwner = null
  }

  private fun getSafeOverlayView(): FrameLayout? {
    // Any Throwable from reading view becomes null, so every caller simply returns.
    return try {
      view
    } catch (e: Throwable) {
      null
    }
  }

  override fun layout() {
    super.layout()
    // After the Lynx layout, this reattaches or resizes the overlay, then re-measures its
    // children.
    updateOverlay()
    relayoutOverlay()
  }

  override fun onAttach() {
    super.onAttach()
    updateOverlay()
  }

  override fun onDetach() {
    unregisterBackCallback()
    getSafeOverlayView()?.also { detachFromParent(it) }
    super.onDetach()
  }

  @LynxProp(name = "level")
  fun setOverlayLevel(value: Int) {
    // The value is clamped, so 7 becomes 4 and 0 becomes 1, then applied at once as translationZ.
    level = value.coerceIn(1, 4)
    getSafeOverlayView()?.translationZ = level.toFloat()
  }

  @LynxProp(name = "mode")
  fun setOverlayMode(value: String?) {
    mode = value.orEmpty()
    updateOverlay()
  }

  @LynxProp(name = "visible")
  fun setOverlayVisible(value: Boolean) {
    visible = value
    updateOverlay()
    if (!value) {
      return
    }

    val overlayView = getSafeOverlayView() ?: return
    if (!visible || postScheduled) {
      return
    }

    postScheduled = true
    // The post runs on a later loop pass, so visible is checked again because it may have turned
    // false meanwhile.
    overlayView.post {
      postScheduled = false
      if (!visible) {
        return@post
      }

      val parent = overlayView.parent as? ViewGroup ?: return@post
      overlayView.bringToFront()
      parent.requestLayout()
    }
  }
}
