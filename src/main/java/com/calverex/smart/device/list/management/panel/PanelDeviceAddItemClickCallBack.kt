/*
 * Told when the grid's add item is tapped.
 */
package com.calverex.smart.device.list.management.panel

interface PanelDeviceAddItemClickCallBack
