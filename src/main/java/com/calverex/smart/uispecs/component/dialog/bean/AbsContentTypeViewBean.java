/*
 * Base of the beans behind a ui-spec dialog's content views.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

public abstract class AbsContentTypeViewBean {
}
