/*
 * Panel that a network-audit EventBean came from; no member is read yet.
 */
package com.calverex.netaudit.event;

public class PanelBean {
}
