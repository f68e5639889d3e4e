/*
 * Declares what a customized toolbar may supply: title, subtitle and visibility data, a
 * background, a custom view and a description; every getter may return null.
 */
package com.calverex.smart.homepage

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData as l

/**
 * the data source when customize the toolbar
 */

interface IToolbarDataSource {
    fun getSubtitleData(): l<String>?
    fun getTitleData(): l<String>?
    fun getBackgroundDrawable(): Drawable?
    fun getCustomView(): View?
    fun getVisibleData(): l<Boolean>?
    fun getDescription(): String?
}
