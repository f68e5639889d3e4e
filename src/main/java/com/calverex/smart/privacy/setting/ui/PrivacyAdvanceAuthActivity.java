/*
 * The advanced privacy authorization screen; AuthorizationPickerAdapter uses it as its context and
 * reads its page mode.
 */
package com.calverex.smart.privacy.setting.ui;

import unnamed.ThemedContext;

public class PrivacyAdvanceAuthActivity extends ThemedContext {
    public static int pageMode;
}
