/*
 * Callback that receives the SwitchItemBean whose switch was changed.
 */
package com.calverex.smart.uispec.list.plug.text.switchbt;

import unnamed.SwitchItemBean;

public interface OnSwitchListener {
    void onSwitchChanged(SwitchItemBean switchItem);
}
