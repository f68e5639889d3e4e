/*
 * Callbacks that a mini widget's owner receives for creation, render, show, hide, resume, pause
 * and destroy.
 */
package com.zenlanex.smart.gzlminiapp.widget.callback;

public interface IGodzillaMiniWidgetLifecycleCallback {

    void onShow();

    void onHide();

    void onResume();

    void onPause();

    void onCreate();

    void onDestroy();

    void onRender();
}
