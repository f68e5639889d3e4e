/*
 * Native mall detail view.
 */
package com.calverex.smart.uibizcomponents.shoppingmalldetail

import android.content.Context
import android.widget.FrameLayout
import com.calverex.smart.uibizcomponents.shoppingmalldetail.api.IThingMallDetailView

/**
 * A FrameLayout built from a context alone that implements IThingMallDetailView without adding any
 * members.
 */
class ThingShoppingMallDetailNative(context: Context) : FrameLayout(context), IThingMallDetailView
