/*
 * Listener of a DiffLayerVideoPlayer.
 */
package com.calverex.smart.plugin.tunidlvideomanager.interfaces;

public interface OnMetadataLoadListener {
}
