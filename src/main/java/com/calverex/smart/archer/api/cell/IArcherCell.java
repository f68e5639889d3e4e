/*
 * A cell of an Archer list.
 */
package com.calverex.smart.archer.api.cell;

public interface IArcherCell {
}
