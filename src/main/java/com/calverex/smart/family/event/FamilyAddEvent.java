/*
 * Callback contract whose single method receives a FamilyAddPayload when invoked.
 */
package com.calverex.smart.family.event;

import unnamed.FamilyAddPayload;

public interface FamilyAddEvent {
    void onEvent(FamilyAddPayload event);
}
