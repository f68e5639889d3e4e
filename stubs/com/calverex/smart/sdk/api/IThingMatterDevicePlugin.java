/* Stand-in for the device SDK's Matter plugin (Matter host). */
package com.calverex.smart.sdk.api;

import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator;

public interface IThingMatterDevicePlugin {
    IMatterActivator getMatterDevActivatorInstance();

    IMatterDiscoveryActivator getDiscoveryActivatorInstance();
}
