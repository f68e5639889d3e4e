/*
 * Contract for logging in through WeChat and passing WeChat responses from a WXEntryActivity on to
 * the login flow.
 */
package com.calverex.smart.sociallogin_api;

import android.content.Context;

import com.fsl.light.wxapi.WXEntryActivity;
import com.calverex.smart.sociallogin_api.callback.IThingSocialLoginListener;

public interface IThingWechatLogin {

    void loginWithWechat(Context context, String appId, String ticket, boolean verifyCode, IThingSocialLoginListener callback);

    void handleWechatResponse(WXEntryActivity activity, String action);
}
