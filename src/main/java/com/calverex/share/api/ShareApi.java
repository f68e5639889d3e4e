/*
 * Abstract share service kept by @Keep. init takes keys mapped by the integer platform codes
 * below. share takes the platform as a String plus title, summary, url, image path and screenshot
 * path. onActivityResult and onResponse carry results and a status back in.
 */
package com.calverex.share.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import unnamed.BaseService;

@Keep
public abstract class ShareApi extends BaseService {

    /**
     * Integer platform codes 0 to 4, used as the keys of the init map.
     */
    public static final int PLATFORM_WECHAT_SESSION = 0;

    public static final int PLATFORM_WECHAT_TIMELINE = 1;

    public static final int PLATFORM_QQ = 2;

    public static final int PLATFORM_QZONE = 3;

    public static final int PLATFORM_SMS = 4;

    public abstract void init(@NonNull Context context, @NonNull  Map<Integer, String> paramsMap);

    public abstract void share(
            @NonNull  Activity activity,
            @NonNull  String platform,
            @NonNull String title,
            @NonNull String summary,
            @NonNull String url,
            @NonNull String imgPath,
            @NonNull String screenshotPath,
            @Nullable ShareCallback callback
    );

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onResponse(@NonNull Context context, int status);

}
