/*
 * Public-field record of one network-audit event; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.calverex.netaudit.event;

import androidx.annotation.Keep;

import unnamed.EventExtra;

@Keep
public class EventBean {

    public String domain;
    public String url;
    public String pageStack;
    public int type;
    public String currentPage;
    public EventExtra extra;
    public PanelBean panelInfo;
    public int source;
    public String ip;
}
