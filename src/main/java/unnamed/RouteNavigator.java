/*
 * The route table (target -> route app) and the navigation helpers that dispatch through it. A
 * url's target is its host ("scheme://target?a=b"), or the whole string when it has no scheme;
 * its query parameters join the bundle.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RouteNavigator {
    private static final Map<String, Class<? extends AbsRouteApp>> ROUTES = new HashMap<>();
    private static final Map<Class<? extends AbsRouteApp>, AbsRouteApp> APPS = new HashMap<>();

    public static synchronized void register(String target, Class<? extends AbsRouteApp> app) {
        ROUTES.put(target, app);
    }

    public static synchronized AbsRouteApp findApp(String target) {
        Class<? extends AbsRouteApp> type = ROUTES.get(target);
        if (type == null) {
            return null;
        }
        AbsRouteApp app = APPS.get(type);
        if (app == null) {
            try {
                app = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            APPS.put(type, app);
        }
        return app;
    }

    /** Routes target to its app; returns false when no app handles it. */
    public static boolean route(Context context, String target, Bundle bundle, int requestCode) {
        AbsRouteApp app = findApp(target);
        if (app == null) {
            return false;
        }
        app.route(context, target, bundle, requestCode);
        return true;
    }

    public static boolean navigate(Context context, String url) {
        return openUrl(context, url);
    }

    public static boolean openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return route(context, url, null, -1);
        }
        Bundle bundle = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            bundle.putString(key, uri.getQueryParameter(key));
        }
        return route(context, uri.getHost(), bundle, -1);
    }
}
