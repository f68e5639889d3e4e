/*
 * A group of cells of an Archer list.
 */
package com.calverex.smart.archer.api.group;

public interface IArcherGroup {
}
