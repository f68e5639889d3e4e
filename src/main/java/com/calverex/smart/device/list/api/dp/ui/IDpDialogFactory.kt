/*
 * Builds the three parts of a data-point dialog for one device item. The content is built from the
 * view-pager data and dialog listener. Title and footer both take that content, so provideContent
 * must run before them. Either of those two may return null.
 */
package com.calverex.smart.device.list.api.dp.ui

import android.content.Context
import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean
import com.calverex.smart.uispecs.component.dialog.IDialogListener
import com.calverex.smart.uispecs.component.dialog.bean.ContentViewPagerBean
import unnamed.DpDialogContent
import unnamed.DpDialogFooter
import unnamed.DpDialogTitle

interface IDpDialogFactory {
    /**
     * 타이틀 스타일 제공
     */
    fun provideTitle(context: Context, uiBean: HomeItemUIBean, multiContentView: DpDialogContent): DpDialogTitle?

    /**
     * 컨텐츠 스타일 제공
     */
    fun provideContent(context: Context, uiBean: HomeItemUIBean, viewPagerData: List<ContentViewPagerBean>, dialogListener: IDialogListener): DpDialogContent

    /**
     * footer 스타일 제공
     */
    fun provideFooter(context: Context, uiBean: HomeItemUIBean, multiContentView: DpDialogContent): DpDialogFooter?
}
