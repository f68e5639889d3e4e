/*
 * Base of an MVP presenter; holds its Context.
 */
package com.calverex.smart.android.mvp.presenter

import android.content.Context

open class BasePresenter(protected val mContext: Context)
