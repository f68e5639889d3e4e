/* Stand-in for the Matter SDK's discovery (Matter host). */
package com.calverex.sdk.matter.activator;

public interface IMatterDiscoveryActivator {
    void stopDiscovery();
}
