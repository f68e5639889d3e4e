/*
 * A widget removal request: mode "ONCE" or "FOREVER".
 */
package com.calverex.smart.plugin.tuniwidgetmanager.bean;

public class MiniWidgetRemoveBean {
    public String mode;
}
