/*
 * An address resolved from map coordinates.
 */
package com.calverex.smart.map.bean;

public class ThingMapAddress {
}
