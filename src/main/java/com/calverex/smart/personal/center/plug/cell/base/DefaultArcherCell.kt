/*
 * Base of the personal-center cells that make and bind their own view.
 */
package com.calverex.smart.personal.center.plug.cell.base

import android.view.View
import android.view.ViewGroup
import com.calverex.smart.archer.api.bean.IThingBaseData
import com.calverex.smart.archer.api.cell.IArcherCell

open class DefaultArcherCell : IArcherCell {
    open suspend fun shouldShow(): Boolean = true

    open fun isCardStyle(): Boolean = true

    open fun onCreateView(parent: ViewGroup): View? = null

    open fun onBindView(view: View): IThingBaseData? = null
}
