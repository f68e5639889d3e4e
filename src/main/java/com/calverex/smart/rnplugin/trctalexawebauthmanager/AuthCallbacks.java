/*
 * The replies of TRCTAlexaWebAuthManager: each passes a service result on to the JS callback.
 */
package com.calverex.smart.rnplugin.trctalexawebauthmanager;

import com.calverex.smart.alexa.authorize.api.AvsTokenService;
import com.calverex.smart.speechpush.api.AlexaSystemService;
import com.facebook.react.bridge.Callback;

/**
 * Passes the service's boolean result on as the single argument of the JS callback.
 */
class LocalesChangedCallback implements AlexaSystemService.ResultCallback {
    private final Callback result;

    LocalesChangedCallback(Callback result) {
        this.result = result;
    }

    @Override
    public void onResult(boolean success) {
        result.invoke(success);
    }
}

/**
 * Adds nothing to LocalesChangedCallback, so a sign-out reply also reaches JS as one boolean.
 */
class SignOutCallback extends LocalesChangedCallback {
    SignOutCallback(Callback result) {
        super(result);
    }
}

/** Replies with the state and the info. */
class WebAuthInfoCallback implements AvsTokenService.AuthCallback {
    /**
     * Package-visible so that AuthStateCallback can invoke the same callback with fewer arguments.
     */
    final Callback result;

    WebAuthInfoCallback(Callback result) {
        this.result = result;
    }

    @Override
    public void onResult(int state, String info) {
        result.invoke(state, info);
    }
}

/**
 * Keeps the inherited onResult, so JS receives both state and info.
 */
class AuthInfoCallback extends WebAuthInfoCallback {
    AuthInfoCallback(Callback result) {
        super(result);
    }
}

/** Replies with the state alone. */
class AuthStateCallback extends WebAuthInfoCallback {
    AuthStateCallback(Callback result) {
        super(result);
    }

    /**
     * Drops info, so the JS callback gets one argument, the state.
     */
    @Override
    public void onResult(int state, String info) {
        result.invoke(state);
    }
}
