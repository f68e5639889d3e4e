/*
 * Collects URIs passed in by a panel onto the shared EventInfoCollector stack when they do not
 * mention the current region. setImageUri takes the region code from the logged-in user's domain,
 * or from the app's default region when there is no user. It lowercases the code and then compares
 * it against the URI as plain text.
 */
package com.calverex.netaudit.service;

import com.calverex.smart.android.base.provider.ApiUrlProvider;
import com.calverex.smart.android.network.audit.api.AbsRNPanelExtraService;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.thingmodule_annotation.ThingService;

import unnamed.AppContextHolder;
import unnamed.ErrorLogger;
import unnamed.EventInfoCollector;

@ThingService
public class AbsRNPanelExtraServiceImpl extends AbsRNPanelExtraService {
    @Override
    public final void setImageUri(String url) {
        EventInfoCollector collector = EventInfoCollector.Holder.INSTANCE;
        try {
            // A URI without "http" anywhere in it is ignored; a null url throws inside the try and
            // is only logged.
            if (!url.contains("http")) {
                return;
            }
            User user = ThingHomeSdk.getUserInstance().getUser();
            String region = (user != null ? user.getDomain().getRegionCode()
                    : ApiUrlProvider.getDefaultRegion(AppContextHolder.getContext())).toLowerCase();
            // Region codes "ay" and "az" are matched as "cn" and "us"
            if (region.equals("ay")) {
                region = "cn";
            } else if (region.equals("az")) {
                region = "us";
            }
            // Only URIs that don't contain the current region are collected
            if (!url.contains(region)) {
                // The match is a substring test: with region "us", any URI containing "us"
                // anywhere, even inside a word, is not pushed.
                collector.uriStack.push(url);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder(" set uri error "), "EventInfoCollector");
        }
    }
}
