/*
 * Callback reporting which popover item was chosen, by position and text.
 */
package com.calverex.smart.widget.common.popover

interface IThingCommonPopoverItemListener {

    fun onItemSelected(position: Int, item: String)
}
