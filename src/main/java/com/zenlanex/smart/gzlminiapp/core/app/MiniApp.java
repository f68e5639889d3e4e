/* A running mini-app: its ids, the activity that shows it, its start parameters and texts. */
package com.zenlanex.smart.gzlminiapp.core.app;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MiniApp {
    public static class StartParams {
        public final Bundle bundle = new Bundle();
    }

    public final String miniAppId;
    public final String extraId;
    public final StartParams startParams = new StartParams();
    public Map<String, String> langData;
    private WeakReference<Activity> activity;

    public MiniApp(String miniAppId, String extraId) {
        this.miniAppId = miniAppId;
        this.extraId = extraId;
    }

    public void bindActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }
}
