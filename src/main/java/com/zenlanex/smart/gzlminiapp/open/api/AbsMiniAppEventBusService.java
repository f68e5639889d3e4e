/*
 * Abstract event bus keyed by event name. Callers either register a TUNINativeEventManager
 * listener or attach an androidx Observer for a name, and postEvent takes a string payload for a
 * name.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.calverex.smart.plugin.tuninativeeventmanager.TUNINativeEventManager;

import unnamed.BaseService;

public abstract class AbsMiniAppEventBusService extends BaseService {
    public abstract void registerEventListener(@NonNull String eventName, @NonNull TUNINativeEventManager.EventListener mniEventListener);

    public abstract void observeEvent(@NonNull String eventName, @NonNull Observer observer);

    public abstract void postEvent(@NonNull String eventName, @NonNull String params);
}
