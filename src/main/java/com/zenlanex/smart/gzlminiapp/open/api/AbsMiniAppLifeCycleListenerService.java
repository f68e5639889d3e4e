/*
 * Abstract service through which callers add and remove MiniAppLifeCycleListener instances and
 * register a FloatCardManager.StateListener. The nested lifecycle interface receives each mini app
 * event as a Bundle describing the mini app. Alongside the Bundle it gets the page path, an error
 * string, or an event name with its data and path. MiniAppStateListener reports show and hide with
 * the mini app id, an optional title, a full-display flag and an optional Activity.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.scene.home.tab.app.floatcard.FloatCardManager;

import unnamed.BaseService;

/**
 * 小程序生命周期监听服务抽象类
 */
public abstract class AbsMiniAppLifeCycleListenerService extends BaseService {

    /**
     * 添加小程序生命周期监听
     */
    public abstract void addLifeCycleListener(MiniAppLifeCycleListener listener);

    /**
     * Takes the float card manager's own listener type rather than either nested interface
     * declared here.
     */
    public abstract void registerFloatCardListener(FloatCardManager.StateListener listener);

    /**
     * 移除小程序生命周期监听
     */
    public abstract void removeLifeCycleListener(MiniAppLifeCycleListener listener);

    /**
     * 小程序生命周期监听接口
     */
    public interface MiniAppLifeCycleListener {
        void onAppLaunch(Bundle miniAppInfo, String path);
        void onAppShow(Bundle miniAppInfo, String path);
        void onAppHide(Bundle miniAppInfo, String path);
        void onAppExit(Bundle miniAppInfo, String path);
        void onAppError(Bundle miniAppInfo, String error);
        void onAppEvent(Bundle miniAppInfo, String eventName, String eventData, String path);
    }

    /**
     * 小程序显示/隐藏监听接口
     */
    public interface MiniAppStateListener {
        void onMiniAppShown(@NonNull String miniAppId, @Nullable String title, boolean isFullDisplay, @Nullable Activity activity);
        void onMiniAppHidden(@NonNull String miniAppId, @Nullable String title, boolean isFullDisplay, @Nullable Activity activity);
    }

}
