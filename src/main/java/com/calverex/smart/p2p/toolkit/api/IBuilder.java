/*
 * Supplies the collaborators a P2P toolkit needs: stat events, a plugin instance per PluginConfig,
 * a library loader, an executor and a log.
 */
package com.calverex.smart.p2p.toolkit.api;

import com.calverex.smart.p2p.impl.ThingP2PPlugin;

import java.util.concurrent.Executor;

import unnamed.PluginConfig;

public interface IBuilder {
    IStatEvent getStatEvent();

    ThingP2PPlugin.Instance getPlugin(PluginConfig pluginConfig);

    ILibLoader getLibLoader();

    Executor getExecutor();

    ILog getLog();
}
