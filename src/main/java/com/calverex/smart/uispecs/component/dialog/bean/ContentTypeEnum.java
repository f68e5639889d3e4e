/*
 * The kinds of content a ui-spec dialog shows.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

public enum ContentTypeEnum {
}
