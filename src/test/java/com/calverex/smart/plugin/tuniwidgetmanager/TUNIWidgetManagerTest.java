/*
 * Tests TUNIWidgetManager.widgetRemove, which maps the bean's mode to a removal value, calls the
 * widget host reached through the context, and replies through the success or error callback. Both
 * callbacks and the fake host log to one list, so the order of host calls and replies is checked
 * together.
 */
package com.calverex.smart.plugin.tuniwidgetmanager;

import static org.junit.Assert.assertEquals;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tuniwidgetmanager.bean.MiniWidgetRemoveBean;
import com.zenlanex.smart.gzlminiapp.core.api.widget.IWidgetDeployAblitity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.UniSdkContext;
import unnamed.WidgetUniContext;

/** The widget removal command. */
public class TUNIWidgetManagerTest {
    private final List<Object> got = new ArrayList<>();
    private final ITUNIChannelCallback<ThingPluginResult> success = result -> got.add("success");
    private final ITUNIChannelCallback<ThingPluginResult> error = result -> got.add(result.errorCode);

    private void remove(TUNIWidgetManager manager, String mode) {
        MiniWidgetRemoveBean bean = new MiniWidgetRemoveBean();
        bean.mode = mode;
        manager.widgetRemove(bean, success, error);
    }

    @Test
    public void modePicksTheRemovalAndTheWidgetHostDoesIt() {
        // The host logs the mode value it receives: ONCE arrives as 0 and FOREVER as 1, each
        // followed by a success reply.
        IWidgetDeployAblitity host = mode -> got.add(mode);
        TUNIWidgetManager manager = new TUNIWidgetManager(new WidgetUniContext(host));
        remove(manager, "ONCE");
        remove(manager, "FOREVER");
        // Mode matching is case-sensitive, so lowercase once gives INCORRECT_PARAM and makes no
        // host call.
        remove(manager, "once");
        assertEquals(List.of(0, "success", 1, "success", "INCORRECT_PARAM"), got);
    }

    @Test
    public void withoutAWidgetHostItIsAnInternalError() {
        // A plain context, a context holding something other than a widget host, and a null
        // context all end in INTERNAL_ERROR.
        remove(new TUNIWidgetManager(new UniSdkContext()), "ONCE");
        remove(new TUNIWidgetManager(new WidgetUniContext("not a widget")), "ONCE");
        remove(new TUNIWidgetManager(null), "ONCE");
        assertEquals(List.of("INTERNAL_ERROR", "INTERNAL_ERROR", "INTERNAL_ERROR"), got);
    }
}
