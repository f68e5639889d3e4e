/*
 * Deprecated abstract service contract with an init that takes a Context and a query for the login
 * state.
 */
package com.calverex.smart.api.loginapi;

import android.content.Context;

import unnamed.BaseService;

@Deprecated
public abstract class LoginUserService extends BaseService {
    public abstract void init(Context context);

    public abstract boolean isLogin();
}
