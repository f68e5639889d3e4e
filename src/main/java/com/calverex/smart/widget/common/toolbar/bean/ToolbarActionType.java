/*
 * The kind of a toolbar item.
 */
package com.calverex.smart.widget.common.toolbar.bean;

public enum ToolbarActionType {
    Text
}
