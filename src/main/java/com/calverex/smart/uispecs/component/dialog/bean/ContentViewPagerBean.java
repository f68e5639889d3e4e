/*
 * One page of a ui-spec dialog's paged content.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

public class ContentViewPagerBean {
}
