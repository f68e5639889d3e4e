/*
 * The request of a single-protocol wired activation.
 */
package com.calverex.smart.plugin.tuniblepairingmanager.bean;

public class SingleActivationWiredParam {
    public String productId;
}
