package com.calverex.smart.map.inter;

/**
 * Finger touches the screen and triggers this method
 */
public interface IThingMoveListener {
    /**
     * Finger touches the screen and triggers this method
     */
    void onMove();
}
