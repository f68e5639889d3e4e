/* Stand-in for the device SDK's running activator (device host). */
package com.calverex.smart.sdk.api;

public interface IThingActivator {
    void stop();

    void onDestroy();
}
