/*
 * Single no-argument callback invoked when a result is ready.
 */
package com.calverex.smart.cdm.keepalive.api;

public interface ThingCdmAssociationPageResultCallback {
    void onResult();
}
