/*
 * Lets JavaScript call a native component chosen by id, passing a method id and arguments.
 */
package com.calverex.smart.jsbridge.base.component;

import unnamed.PluginContext;

/**
 * JS Calling Native Component Interface
 *
 */

public interface INativeComponent {
    int getId();
    Object invoke(PluginContext pluginContext, int methodID, Object args);
}
