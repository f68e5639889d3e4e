/*
 * Stand-in for the voice-assistant web-authorization service (its host can't run here): the service
 * the RN module TRCTAlexaWebAuthManager looks up; no implementation is registered.
 */
package com.calverex.smart.alexa.authorize.api;

import android.content.Context;

import unnamed.BaseService;

public abstract class AvsTokenService extends BaseService {
    /** state: 0 authorized, 1 not authorized, 2 error. */
    public interface AuthCallback {
        void onResult(int state, String info);
    }

    public interface RedirectCallBack {
    }

    public abstract void removeCookie(String domain, String key);

    public abstract void setWebAuthInfo(String code, String clientId, String clientSecret, String redirectUri,
                                        String key, AuthCallback callback);

    public abstract void finishWebView();

    public abstract void requestAuthInfo(String key, AuthCallback callback);

    public abstract void requestAuthCode(Context context, String traceId, RedirectCallBack callback);
}
