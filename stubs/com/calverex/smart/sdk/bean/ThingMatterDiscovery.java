/*
 * Stand-in for the device SDK's ThingMatterDiscovery (Matter pairing host); a type only.
 */
package com.calverex.smart.sdk.bean;

public class ThingMatterDiscovery {
}
