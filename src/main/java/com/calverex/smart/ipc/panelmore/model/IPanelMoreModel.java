/*
 * Base of the camera settings models.
 */
package com.calverex.smart.ipc.panelmore.model;

public interface IPanelMoreModel {
}
