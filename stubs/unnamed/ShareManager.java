/*
 * Stand-in for the social SDKs behind sharing (WeChat, QQ and the like, not available here): init
 * keeps each platform's app key, and share hands the platform's send intent to the system share
 * sheet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calverex.share.api.ShareCallback;

import java.util.HashMap;
import java.util.Map;

public enum ShareManager {
    INSTANCE;

    public final Map<SharePlatform, String> appKeys = new HashMap<>();

    public void init(Context context, Map<SharePlatform, String> keys) {
        if (keys != null) {
            appKeys.putAll(keys);
        }
    }

    public void share(Activity activity, SharePlatform platform, Intent content, ShareCallback callback) {
        activity.startActivity(Intent.createChooser(content, platform.name()));
    }
}
