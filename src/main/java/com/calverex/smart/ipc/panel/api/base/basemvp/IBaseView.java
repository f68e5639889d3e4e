/*
 * Base of the camera panel's MVP views.
 */
package com.calverex.smart.ipc.panel.api.base.basemvp;

public interface IBaseView {
}
