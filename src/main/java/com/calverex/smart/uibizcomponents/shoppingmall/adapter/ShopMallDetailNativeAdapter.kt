/*
 * Supplies a native detail view for the shopping mall detail screen. The constructor hands the
 * optional describer and the context to AbsShopMallDetailAdapter, and createDetailView overrides
 * that base class's hook so it returns the native implementation.
 */
package com.calverex.smart.uibizcomponents.shoppingmall.adapter

import android.content.Context
import com.ai.ct.Tz
import com.calverex.smart.uibizcomponents.shoppingmall.api.IThingMallDescriber
import com.calverex.smart.uibizcomponents.shoppingmalldetail.ThingShoppingMallDetailNative
import com.calverex.smart.uibizcomponents.shoppingmalldetail.adapter.AbsShopMallDetailAdapter
import com.calverex.smart.uibizcomponents.shoppingmalldetail.api.IThingMallDetailView

/**
 * Adapter that supplies the native shopping mall detail view.
 */
class ShopMallDetailNativeAdapter(describer: IThingMallDescriber?, context: Context) :
  AbsShopMallDetailAdapter(describer, context) {

  /**
   * Builds the view from the context passed to this method, not from the one given to the
   * constructor.
   */
  override fun createDetailView(context: Context): IThingMallDetailView {
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.a()
    Tz.b(0)
    Tz.b(0)
    Tz.b(0)
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.a()
    Tz.b(0)
    Tz.b(0)
    Tz.a()
    Tz.b(0)
    Tz.b(0)
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.b(0)
    Tz.b(0)
    Tz.a()
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.b(0)
    Tz.a()
    Tz.a()
    Tz.b(0)
    Tz.b(0)
    Tz.b(0)
    // Each call creates a new instance and nothing is cached, so two calls give two separate
    // views.
    return ThingShoppingMallDetailNative(context)
  }
}
