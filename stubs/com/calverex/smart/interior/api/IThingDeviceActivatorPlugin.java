/* Stand-in for the device SDK's activator plugin (device host). */
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.api.IActivator;

public interface IThingDeviceActivatorPlugin {
    IActivator getActivator();
}
