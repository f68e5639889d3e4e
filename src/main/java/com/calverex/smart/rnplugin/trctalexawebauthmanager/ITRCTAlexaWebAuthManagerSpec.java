/*
 * The JS-facing spec of the TYRCTAlexaWebAuthManager module.
 */
package com.calverex.smart.rnplugin.trctalexawebauthmanager;

public interface ITRCTAlexaWebAuthManagerSpec {
}
