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
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RouteNavigator {
    private static final Map<String, Class<? extends AbsRouteApp>> ROUTES = new HashMap<>();
    private static final Map<Class<? extends AbsRouteApp>, AbsRouteApp> APPS = new HashMap<>();
    private static final Set<Class<? extends AbsRouteApp>> EVENT_APPS = new LinkedHashSet<>();

    public static synchronized void register(String target, Class<? extends AbsRouteApp> app) {
        ROUTES.put(target, app);
    }

    /** Lists a route app that takes module events (login, logout) but opens no target. */
    public static synchronized void registerEventApp(Class<? extends AbsRouteApp> app) {
        EVENT_APPS.add(app);
    }

    /** Hands a module event to every route app of the table. */
    public static void sendEvent(String eventName, Bundle bundle) {
        Set<Class<? extends AbsRouteApp>> types;
        synchronized (RouteNavigator.class) {
            types = new LinkedHashSet<>(ROUTES.values());
            types.addAll(EVENT_APPS);
        }
        for (Class<? extends AbsRouteApp> type : types) {
            appOf(type).invokeEvent(eventName, bundle);
        }
    }

    public static synchronized AbsRouteApp findApp(String target) {
        Class<? extends AbsRouteApp> type = ROUTES.get(target);
        return type == null ? null : appOf(type);
    }

    private static synchronized AbsRouteApp appOf(Class<? extends AbsRouteApp> type) {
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

    public static RouteRequest createRequest(Context context, int requestCode, Bundle bundle, String target) {
        return new RouteRequest(context, requestCode, bundle, target);
    }

    /** Routes the request to its target's app; returns false when no app handles it. */
    public static boolean execute(RouteRequest request) {
        return route(request.context, request.target, request.bundle, request.requestCode);
    }

    public static boolean navigate(Context context, String url) {
        return openUrl(context, url);
    }

    public static boolean openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return route(context, url, new Bundle(), -1);
        }
        Bundle bundle = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            bundle.putString(key, uri.getQueryParameter(key));
        }
        return route(context, uri.getHost(), bundle, -1);
    }
}
