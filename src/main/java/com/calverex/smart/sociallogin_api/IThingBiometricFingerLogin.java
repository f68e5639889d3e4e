/*
 * Contract for fingerprint login keyed by account or country code: checking support and whether it
 * is enabled, clearing stored data, showing the login dialog or starting the login activity, and
 * reading the current fingerprint state. getMmkvManager exposes the MMKVManager behind this
 * storage.
 */
package com.calverex.smart.sociallogin_api;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.l;

import com.calverex.smart.android.base.mmkv.manager.MMKVManager;
import com.calverex.smart.login_finger_login.activity.FingerPrintLoginActivity;

import unnamed.FingerLoginDialogHelper;

public interface IThingBiometricFingerLogin {
    @Deprecated
    @RequiresApi
    boolean checkFingerprintSupport(@NonNull String account);

    boolean isFingerLoginEnabled(@NonNull String countryCode);

    MMKVManager getMmkvManager();

    void clearFingerLoginData(@NonNull String account);

    /**
     * Success is reported through the FingerLoginDialogHelper.Callback, not a return value.
     */
    void showFingerLoginDialog(@NonNull l fragmentManager, @NonNull String countryCode, @NonNull FingerLoginDialogHelper.Callback onFingerLoginSuccess);

    void startFingerLoginActivity(FingerPrintLoginActivity activity, @NonNull String activityCode, @NonNull String moduleName, @NonNull String countryCode, FingerPrintLoginActivity.FingerprintListener onFingerprintListener);

    public int getFingerprintState();


}
