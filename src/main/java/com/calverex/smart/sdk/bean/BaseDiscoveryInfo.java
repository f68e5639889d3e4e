/*
 * Part of a Matter DiscoveryResult.
 */
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class BaseDiscoveryInfo implements Serializable {
}
