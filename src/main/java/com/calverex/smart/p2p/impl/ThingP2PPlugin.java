/*
 * The P2P plugin and its instances, as IBuilder names them.
 */
package com.calverex.smart.p2p.impl;

public class ThingP2PPlugin {
    public static class Instance {
    }
}
