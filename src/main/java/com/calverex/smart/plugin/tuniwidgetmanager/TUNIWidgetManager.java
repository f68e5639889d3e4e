/*
 * Forwards a widget-removal request from the plugin channel to the widget host and reports the
 * outcome through the success or error callback. widgetRemove first resolves the host through
 * getWidgetContext. If no usable host exists, it reports INTERNAL_ERROR and does nothing else.
 * Otherwise the request's mode string picks the argument passed to remove, and an unknown mode is
 * reported as INCORRECT_PARAM.
 */
package com.calverex.smart.plugin.tuniwidgetmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.zenlanex.smart.gzlminiapp.core.api.widget.IWidgetDeployAblitity;
import com.calverex.android.universal.base.ChannelCallbacks;
import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;
import com.calverex.smart.plugin.tuniwidgetmanager.bean.MiniWidgetRemoveBean;

import unnamed.UniSdkContext;
import unnamed.UniModule;
import unnamed.WidgetUniContext;

public class TUNIWidgetManager extends UniModule implements ITUNIWidgetManagerSpec {

    public TUNIWidgetManager(UniSdkContext uniSdkContext) {
        super(uniSdkContext);
    }

    @Nullable
    private IWidgetDeployAblitity getWidgetContext() {
        if (getUniContext() == null) {
            return null;
        }
        if (getUniContext() instanceof WidgetUniContext) {
            WidgetUniContext widgetUniContext = (WidgetUniContext) getUniContext();
            if (widgetUniContext.hostContext instanceof IWidgetDeployAblitity) {
                return (IWidgetDeployAblitity) widgetUniContext.hostContext;
            }
        }
        return null;
    }

    /**
     * 移除小组件
     */
    @WorkerThread
    @Override
    public void widgetRemove(@NonNull MiniWidgetRemoveBean data, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error) {

        IWidgetDeployAblitity ablitity = getWidgetContext();
        if (ablitity == null) {
            ChannelCallbacks.onError(error, TUNIPluginError.INTERNAL_ERROR, null);
            return;
        }
        // Matching is exact and case-sensitive: "ONCE" passes 0 to remove and "FOREVER" passes 1,
        // while "once" reaches the default branch and reports an error without calling remove.
        switch (data.mode) {
            case "ONCE":
                ablitity.remove(0);
                // Success is reported only after remove has returned, so an exception from remove
                // skips both callbacks.
                ChannelCallbacks.onSuccess(success);
                break;

            case "FOREVER":
                ablitity.remove(1);
                ChannelCallbacks.onSuccess(success);
                break;

            default:
                ChannelCallbacks.onError(error, TUNIPluginError.INCORRECT_PARAM, null);
                break;
        }
    }
}
