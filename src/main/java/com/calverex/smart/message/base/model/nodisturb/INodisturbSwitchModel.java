/*
 * Declares a model that supplies MenuBean lists for enabled, sound and vibration settings and
 * switches a PushType on or off.
 */
package com.calverex.smart.message.base.model.nodisturb;

import com.calverex.smart.sdk.bean.push.PushType;
import com.calverex.stencil.bean.MenuBean;

import java.util.List;

public interface INodisturbSwitchModel {

    List<MenuBean> getEnabledMenus();

    List<MenuBean> getSoundMenus();

    List<MenuBean> getVibrationMenus();

    void setPushTypeEnabled(PushType pushType, boolean enabled);

    void refreshMenus();

    void onDestroy();
}
