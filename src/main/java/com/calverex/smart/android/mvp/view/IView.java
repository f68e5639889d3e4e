/*
 * Base contract of the MVP views.
 */
package com.calverex.smart.android.mvp.view;

public interface IView {
}
