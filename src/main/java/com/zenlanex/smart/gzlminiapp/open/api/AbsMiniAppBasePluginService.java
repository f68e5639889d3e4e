/*
 * Declares the abstract contract for opening a mini app from a UniSdkContext. The caller passes
 * its id, title, an initial data map, the framework mode, the biz type and an optional theme, and
 * the result comes back through a ResultCallback.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.plugin.tunibaseminiprogrammanager.TUNIBaseMiniProgramManager;

import java.util.Map;

import unnamed.BaseService;
import unnamed.UniSdkContext;

public abstract class AbsMiniAppBasePluginService extends BaseService {
    public abstract void openMiniApp(@NonNull UniSdkContext context, String miniAppId, String title, Map initData, String frameworkMode, String bizType, @Nullable String internalTheme, TUNIBaseMiniProgramManager.ResultCallback resultCallback);
}
