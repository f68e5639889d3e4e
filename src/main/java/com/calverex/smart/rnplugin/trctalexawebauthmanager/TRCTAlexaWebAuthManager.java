/*
 * React Native module that forwards JavaScript calls to two services. AlexaSystemService handles
 * locale changes and sign-out, and AvsTokenService handles web authorization, cookie removal, auth
 * state and auth code requests. Each call fetches its service from ServiceLocator by class name,
 * and replies go back through the JS callback wrapped in small callback classes. webViewEvent
 * re-emits data to JS as a device event.
 */
package com.calverex.smart.rnplugin.trctalexawebauthmanager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.calverex.smart.alexa.authorize.api.AvsTokenService;
import com.calverex.smart.speechpush.api.AlexaSystemService;

import unnamed.SpeechLogger;
import unnamed.ServiceLocator;

/**
 * React Native plugin TRCTAlexaWebAuthManager 类
 */
public class TRCTAlexaWebAuthManager extends ReactContextBaseJavaModule implements ITRCTAlexaWebAuthManagerSpec {

    @Override
    public String getName() {
        // JavaScript finds this module under this name, which differs from the class name.
        return "TYRCTAlexaWebAuthManager";
    }

    /**
     * Numeric codes sent to JS: 0 authorized, 1 not authorized, 2 error; getType returns the same
     * value as the public code field.
     */
    public enum AvsAuthState {
        ThingAVSAuthStateAuthorized(0),
        ThingAVSAuthStateNotAuthorized(1),
        ThingAVSAuthStateError(2);
        public final int code;

        AvsAuthState(int code) {
            this.code = code;
        }

        public int getType() {
            return code;
        }
    }

    public TRCTAlexaWebAuthManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void localesChanged(String country, String language, Callback result) {
        AlexaSystemService ds = (AlexaSystemService) ServiceLocator.getInstance().findService(AlexaSystemService.class.getName());
        // When the service is missing nothing happens and result is never invoked, so JS gets no
        // reply.
        if (ds != null) {
            ds.onLocalesChanged(country, language, new LocalesChangedCallback(result));
        }
    }

    @ReactMethod
    public void signOut(String traceId, Callback result) {
        AlexaSystemService ds = (AlexaSystemService) ServiceLocator.getInstance().findService(AlexaSystemService.class.getName());
        // As in localesChanged, a missing service means the callback is never invoked.
        if (ds != null) {
            ds.signOut(traceId, new SignOutCallback(result));
        }
    }

    @ReactMethod
    public void removeCookieWithDomain(String domain, String key) {
        SpeechLogger.e("speech-push", "removeCookieWithDomain domain=" + domain + ",name=" + key);
        AvsTokenService service = (AvsTokenService) ServiceLocator.getInstance().findService(AvsTokenService.class.getName());
        if (service != null) {
            service.removeCookie(domain, key);
        }
    }

    @ReactMethod
    public void setWebAuthInfo(String key, ReadableMap data, Callback result) {
        AvsTokenService service = (AvsTokenService) ServiceLocator.getInstance().findService(AvsTokenService.class.getName());
        if (service != null) {
            // Reads code, client_id, client_secret and redirect_uri from the map, then passes key
            // after them.
            service.setWebAuthInfo(data.getString("code"),
                    data.getString("client_id"), data.getString("client_secret"),
                    data.getString("redirect_uri"), key, new WebAuthInfoCallback(result));
        } else {
            // Without the service JS gets error code 2 and a null second argument.
            result.invoke(AvsAuthState.ThingAVSAuthStateError.getType(), null);
        }
    }

    @ReactMethod
    public void finishWebView() {
        AvsTokenService service = (AvsTokenService) ServiceLocator.getInstance().findService(AvsTokenService.class.getName());
        if (service != null) {
            service.finishWebView();
        }
    }

    @ReactMethod
    public void authState(String key, Callback result) {
        AvsTokenService service = (AvsTokenService) ServiceLocator.getInstance().findService(AvsTokenService.class.getName());
        if (service != null) {
            // authState and getAuthInfo make the same requestAuthInfo call and differ only in the
            // callback wrapper that shapes the reply.
            service.requestAuthInfo(key, new AuthStateCallback(result));
        } else {
            // This error reply carries only the code, unlike getAuthInfo and setWebAuthInfo, which
            // also pass null.
            result.invoke(AvsAuthState.ThingAVSAuthStateError.getType());
        }
    }

    @ReactMethod
    public void getAuthInfo(String key, Callback result) {
        AvsTokenService service = (AvsTokenService) ServiceLocator.getInstance().findService(AvsTokenService.class.getName());
        if (service != null) {
            service.requestAuthInfo(key, new AuthInfoCallback(result));
        } else {
            result.invoke(AvsAuthState.ThingAVSAuthStateError.getType(), null);
        }
    }

    @ReactMethod
    public void getAuthInfoCode(String traceId) {
        AvsTokenService service = (AvsTokenService) ServiceLocator.getInstance().findService(AvsTokenService.class.getName());
        if (service != null) {
            // The redirect callback overrides nothing, and this method takes no JS callback, so JS
            // receives no reply from it.
            service.requestAuthCode(getReactApplicationContext(), traceId, new AvsTokenService.RedirectCallBack() {
            });
        }
    }

    @ReactMethod
    public void webViewEvent(ReadableMap data) {
        // Emits the map unchanged to JS listeners of "webViewEvent" through the device event
        // emitter.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("webViewEvent", data);
    }

}
