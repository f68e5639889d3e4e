/*
 * Abstract widget service. It opens a mini app widget in a dialog from an Activity with a
 * ResultCallback, shows one from a Context with an IMiniAppWidgetDialogCB, or builds an
 * IGZLMiniWidget from a WidgetConfig, where createWidget may return null.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.smart.gzlminiapp.open.callback.IMiniAppWidgetDialogCB;
import com.zenlanex.smart.gzlminiapp.widget.api.IGZLMiniWidget;
import com.calverex.smart.plugin.tunibaseminiprogrammanager.TUNIBaseMiniProgramManager;

import unnamed.BaseService;
import unnamed.WidgetConfig;

public abstract class AbsMiniWidgetService extends BaseService {

    /**
     * Deprecated, and it takes no callback, unlike the dialog methods below, which report back
     * through one.
     */
    @Deprecated
    public abstract void openWidget(Context context, String miniAppId);

    public abstract void openWidgetDialog(Activity activity, String miniAppId, TUNIBaseMiniProgramManager.Widget.ResultCallback resultCallback);

    public abstract void showWidgetDialog(Context context, String miniAppId, IMiniAppWidgetDialogCB callback);

    @Nullable
    public abstract IGZLMiniWidget createWidget(@NonNull WidgetConfig miniAppWidgetOptions);
}
