/*
 * The widget manager module's channel methods.
 */
package com.calverex.smart.plugin.tuniwidgetmanager;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tuniwidgetmanager.bean.MiniWidgetRemoveBean;

/**
 * The channel has one method: widgetRemove takes a removal request and two callbacks, one for
 * success and one for error, each receiving a ThingPluginResult.
 */
public interface ITUNIWidgetManagerSpec {
    void widgetRemove(MiniWidgetRemoveBean data, ITUNIChannelCallback<ThingPluginResult> success,
            ITUNIChannelCallback<ThingPluginResult> error);
}
