/*
 * An item a camera settings list shows.
 */
package com.calverex.smart.camera.uiview.adapter.item;

public interface IDisplayableItem<T> {
}
