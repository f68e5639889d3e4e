/*
 * View contract whose only call switches a loading state on or off.
 */
package com.calverex.smart.light.scene.tab.view;

public interface ILightSceneHome {

    void setLoading(boolean loading);
}
