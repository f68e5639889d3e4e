/*
 * Callback contract whose single method receives a FamilyJoinPayload when invoked.
 */
package com.calverex.smart.family.event;

import unnamed.FamilyJoinPayload;

public interface FamilyJoinEvent {
    void onEvent(FamilyJoinPayload event);
}
