/*
 * Marker of an MVP view.
 */
package com.calverex.smart.android.mvp.view

interface IView
