/*
 * Base of the camera list views.
 */
package com.calverex.smart.camera.base.view;

public interface IBaseListView {
}
