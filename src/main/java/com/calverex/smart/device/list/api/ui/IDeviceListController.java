/*
 * Controller contract for the home device list: it holds the hosting activity and receives each
 * user action on a list item, from clicks, long presses and switch toggles to shortcuts and
 * scenes, plus add-device, add-scene and tag-visibility requests.
 */
package com.calverex.smart.device.list.api.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.device.list.api.IContextChain;
import com.calverex.smart.device.list.api.bean.ClientDpUiBean;
import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.calverex.smart.device.list.api.bean.ui.HomeUIHideTip;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IDeviceListController extends IContextChain {
    void addActivity(@NotNull FragmentActivity activity);

    /**
     * May return null, for instance before addActivity has supplied an activity.
     */
    @Nullable
    FragmentActivity getActivity();

    void onItemClick(@NonNull HomeItemUIBean data);

    void onItemLongPressed(@NonNull HomeItemUIBean data);

    void onSwitchOpen(@NonNull HomeItemUIBean data);

    void onShowUsefulTools(@NonNull HomeItemUIBean data);

    void onSwitchClose(@NonNull HomeItemUIBean data);

    void onSwitchClick(@NonNull HomeItemUIBean data);

    void onDeviceShortcutsBottomDialog(@NonNull HomeItemUIBean uiData);

    void onDeviceShortcutsClick(@NonNull HomeItemUIBean data, @NonNull ClientDpUiBean uiData);

    /**
     * Three add-device overloads exist: no argument, a group id, or a Wi-Fi flag; implementations
     * act on whichever one the caller chooses.
     */
    void onAddDeviceClick();

    void onAddDeviceClick(long groupId);

    void onDeviceSceneClick(@NonNull HomeItemUIBean uiData);

    boolean isSupportAddDevice();

    void onAddDeviceClick(boolean disWiFi);

    void onHideAllDevGoDevManager(Boolean updateUI, HomeUIHideTip hideUI);

    void onShowOrHideDevTag(HomeUIHideTip hideTip);

    void onShareDevManagerClick();

    void onAddSceneClick();
}
