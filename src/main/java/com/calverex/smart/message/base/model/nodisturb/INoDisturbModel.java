/*
 * Declares a no-disturb model contract: it publishes a tip string and an integer status through
 * LiveData, saves time windows per device, toggles the feature and releases its work in onDestroy.
 */
package com.calverex.smart.message.base.model.nodisturb;

import androidx.lifecycle.LiveData;

import com.calverex.smart.android.user.api.IBooleanCallback;

public interface INoDisturbModel {
    LiveData<String> getTipLiveData();

    LiveData<Integer> getStatusLiveData();

    void saveNoDisturbTime(String deviceId, String start, String end, String repeat);

    void saveDeviceSchedule(long deviceId, String start, String end, String time, String repeat);

    void setNoDisturbEnabled(boolean enabled);

    void removeDevice(long deviceId);

    void updateDeviceState(long deviceId, IBooleanCallback callback);

    /**
     * Results of the query arrive through the callback rather than as a return value.
     */
    void queryNoDisturbStatus(String deviceId, String appkey, String localnum, IBooleanCallback callback);

    void onDestroy();

    void refreshState();

    void loadSchedule();

    void cancelSchedule();
}
