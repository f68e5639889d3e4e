/*
 * Callback contract whose single method receives a FamilyCompletePayload when invoked.
 */
package com.calverex.smart.family.event;

import unnamed.FamilyCompletePayload;

public interface FamilyCompleteEvent {
    void onEvent(FamilyCompletePayload event);
}
