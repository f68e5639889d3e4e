/*
 * Callback contract whose single method receives a MemberAddPayload when invoked.
 */
package com.calverex.smart.family.base.event;

import unnamed.MemberAddPayload;

public interface MemberAddEvent {
    void onEvent(MemberAddPayload event);
}
