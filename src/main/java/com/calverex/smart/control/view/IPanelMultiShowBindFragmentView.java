/*
 * View contract for multi-show binding: supplies device id and bindability, shows loading or
 * messages, receives bind result.
 */
package com.calverex.smart.control.view;

import com.calverex.smart.android.mvp.view.IView;

import java.util.ArrayList;

public interface IPanelMultiShowBindFragmentView extends IView {
    void showMessage(String message);

    boolean isBindable();

    void setLoading(boolean loading);

    void onMultiShowBound(Integer status, ArrayList list);

    String getDeviceId();
}
