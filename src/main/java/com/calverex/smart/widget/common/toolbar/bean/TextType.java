/*
 * The weight of a toolbar item's text.
 */
package com.calverex.smart.widget.common.toolbar.bean;

public enum TextType {
    Normal, Bold
}
