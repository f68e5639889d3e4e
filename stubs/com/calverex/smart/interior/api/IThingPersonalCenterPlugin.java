/*
 * Stand-in for the SDK's personal-center plugin contract (the push server is not available here):
 * its push instance registers a device token and shuts push down.
 */
package com.calverex.smart.interior.api;

public interface IThingPersonalCenterPlugin {
    IThingPush getPushInstance();

    interface IThingPush {
        void registerDevice(String token, String type, RegisterCallback callback);

        void onDestroy();
    }

    interface RegisterCallback {
        void onSuccess();

        void onError(String code, String message);
    }
}
