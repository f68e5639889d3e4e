/*
 * Stand-in for the SDK's log/analytics plugin (analytics host): takes an event with its values.
 */
package com.calverex.smart.interior.log;

import java.util.Map;

public interface IThingLogPlugin {
    void event(String eventId, Map values);
}
