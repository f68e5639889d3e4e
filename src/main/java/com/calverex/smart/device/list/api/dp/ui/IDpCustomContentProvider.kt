/*
 * Contract for filling in part of a data-point dialog's content for one device item, given the
 * content type and its view bean.
 */
package com.calverex.smart.device.list.api.dp.ui

import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean
import com.calverex.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeEnum
import unnamed.DpDialogContent

interface IDpCustomContentProvider {
    /**
     * fill content
     */
    fun fillContent(content: DpDialogContent, uiBean: HomeItemUIBean, type: ContentTypeEnum, viewBean: AbsContentTypeViewBean)
}
