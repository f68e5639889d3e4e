/*
 * Single-method contract for a view that can be told to reload itself.
 */
package com.calverex.smart.archer.api.extension;

public interface IArcherCellReloadView {
    void reload();
}
