/*
 * Creates a data-point dialog for one device item from an untyped list of dialog data, with the
 * given listener attached.
 */
package com.calverex.smart.device.list.api.dp.ui

import androidx.fragment.app.FragmentManager
import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean
import unnamed.DpDialog
import unnamed.DpDialogListener

interface IDpDialogMaker {

    fun makeDialog(fragmentManager: FragmentManager, uiBean: HomeItemUIBean, dialogData: ArrayList<*>, dialogListener: DpDialogListener): DpDialog
}
