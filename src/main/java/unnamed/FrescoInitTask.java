/*
 * Startup task: sets up Fresco's image pipeline (Java code only), which SimpleDraweeView rows need.
 */
package unnamed;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoInitTask extends AbsScheduledTask {
    @Override
    public void run() {
        Fresco.initialize(AppContextHolder.getApplication(), null, null, false);
    }
}
