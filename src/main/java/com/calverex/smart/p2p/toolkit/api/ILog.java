/*
 * Part of the P2P toolkit that IBuilder hands out; no member of it is called here.
 */
package com.calverex.smart.p2p.toolkit.api;

public interface ILog {
}
