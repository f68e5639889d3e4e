/*
 * Hook registered before the app starts: the first Activity created starts the AI model manager
 * service, once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calverex.smart.model.manager.api.AiModelManagerService;
import com.calverex.smart.model.manager.provider.AiModelManagerInitProvider;

public class AppLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (AiModelManagerInitProvider.initialized.compareAndSet(false, true)) {
            AppContextHolder.getService(AiModelManagerService.class.getName());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
