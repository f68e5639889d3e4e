/*
 * Holds the running Application, set by the start, and looks services up in the one registry.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    public static Context appContext;
    private static Application application;

    /**
     * Call init before any getter, because until then each getter returns null. Both fields then
     * refer to the same Application.
     */
    public static void init(Application app) {
        application = app;
        appContext = app;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Returns the same field as getApplication, just as getAppContext and getContext return the
     * same field.
     */
    public static Application get() {
        return application;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Both getService and findService ask the ServiceRegistry singleton for the service with this
     * name.
     */
    public static BaseService getService(String name) {
        return ServiceRegistry.getInstance().getService(name);
    }

    public static BaseService findService(String name) {
        return ServiceRegistry.getInstance().getService(name);
    }
}
