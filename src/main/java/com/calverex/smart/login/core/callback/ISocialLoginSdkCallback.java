/*
 * Login result callback: failure delivers a non-null LoginError, success a non-null User.
 */
package com.calverex.smart.login.core.callback;

import androidx.annotation.NonNull;

import com.calverex.smart.android.user.bean.User;

import unnamed.LoginError;

public interface ISocialLoginSdkCallback<ResponseValue> {
    void onFailure(@NonNull LoginError error);

    void onSuccess(@NonNull User user);
}
