/*
 * Exposes a ThingLiveData stream of LifeEventData so that observers can follow lifecycle events.
 */
package com.zenlanex.smart.gzlminiapp.widget.event;

import com.calverex.android.eventbus.ThingLiveData;

import unnamed.LifeEventData;

public interface EventDefineOfGZLInnerLifeEvent {

    ThingLiveData<LifeEventData> getLifeEvent();
}
