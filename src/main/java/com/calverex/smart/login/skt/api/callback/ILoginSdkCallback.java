/*
 * Generic login result callback: success delivers a ResponseValue, failure a non-null LoginError,
 * and dismiss does nothing by default.
 */
package com.calverex.smart.login.skt.api.callback;

import androidx.annotation.NonNull;

import unnamed.LoginError;

public interface ILoginSdkCallback<ResponseValue> {
    default void dismiss() {
    }

    void onFailure(@NonNull LoginError error);

    void onSuccess(ResponseValue responsevalue);
}
