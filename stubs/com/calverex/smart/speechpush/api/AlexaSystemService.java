/*
 * Stand-in for the voice-assistant system service (its host can't run here): the service the RN
 * module TRCTAlexaWebAuthManager looks up; no implementation is registered.
 */
package com.calverex.smart.speechpush.api;

import unnamed.BaseService;

public abstract class AlexaSystemService extends BaseService {
    public interface ResultCallback {
        void onResult(boolean success);
    }

    public abstract void onLocalesChanged(String country, String language, ResultCallback callback);

    public abstract void signOut(String traceId, ResultCallback callback);
}
