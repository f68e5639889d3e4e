/*
 * Supplies the detail view of a mall component; each implementation builds its own kind.
 */
package com.calverex.smart.uibizcomponents.shoppingmalldetail.adapter

import android.content.Context
import com.calverex.smart.uibizcomponents.shoppingmall.api.IThingMallDescriber
import com.calverex.smart.uibizcomponents.shoppingmalldetail.api.IThingMallDetailView

abstract class AbsShopMallDetailAdapter(val describer: IThingMallDescriber?, val context: Context) {
    abstract fun createDetailView(context: Context): IThingMallDetailView
}
