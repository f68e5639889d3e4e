/*
 * Base of the camera panel's models.
 */
package com.calverex.smart.camera.base.model;

public interface IPanelModel {
}
