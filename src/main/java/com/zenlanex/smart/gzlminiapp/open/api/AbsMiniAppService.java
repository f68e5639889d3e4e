/*
 * Abstract entry point that opens a mini app from an Activity with a chosen launch animation and
 * an optional initial data string. The int animation type is meant to be one of the constants
 * below, and the source-retained GZLLaunchAnimationType annotation marks it.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.BaseService;

@Keep
public abstract class AbsMiniAppService extends BaseService {

    /**
     * Zero selects the default launch animation, and one selects the gradient.
     */
    public static final int LAUNCH_ANIMATION_TYPE_DEFAULT = 0;
    public static final int LAUNCH_ANIMATION_TYPE_GRADIENT = 1; // 渐变动画

    /**
     * 通过动画类型打开小程序
     */
    public abstract void openMiniAppWithAnimationType(@NonNull Activity activity, @NonNull String miniAppId, @GZLLaunchAnimationType int launchAnimationType, @Nullable String initData);


    /**
     * 打开动画类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GZLLaunchAnimationType {
    }


}
