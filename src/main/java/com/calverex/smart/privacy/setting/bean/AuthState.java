/*
 * The state of one privacy authorization choice.
 */
package com.calverex.smart.privacy.setting.bean;

public enum AuthState {
    CHECKED,
    UNCHECKED,
    DISABLED
}
