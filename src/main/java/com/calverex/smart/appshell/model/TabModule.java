/*
 * Configuration module that holds a list of TabConfig entries and a defaultSelect string. Both are
 * public mutable fields, left unset by the no-argument constructor.
 */
package com.calverex.smart.appshell.model;

import com.calverex.smart.appshell.config.TabConfig;

import java.util.List;

import unnamed.ConfigModule;

public class TabModule extends ConfigModule {
    public String defaultSelect;

    public List<TabConfig> tabList;

    public TabModule() {
    }
}
