/*
 * Runs as a startup pipeline step that looks up AiModelManagerService by class name through
 * AppContextHolder so the service exists early; any failure is logged under the On-AppAI tag and
 * swallowed.
 */
package com.calverex.smart.model.manager.pipeline;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.model.manager.api.AiModelManagerService;

import unnamed.AppContextHolder;
import unnamed.ErrorLogger;

public class AiModelManagerPipeLine extends AbstractPipeLineRunnable {

    @Override
    public final void run() {
        L.i("On-AppAI", "[AiModelManagerPipeLine] auto-initializing AiModelManagerService");
        try {
            // Looking the service up makes it get created and initialized
            AppContextHolder.getService(AiModelManagerService.class.getName());
        } catch (Throwable e) {
            // Catching Throwable rather than Exception means even errors raised while the service
            // is created are logged instead of escaping run().
            ErrorLogger.log("On-AppAI", new StringBuilder("[AiModelManagerPipeLine] init service failed: "), e);
        }
    }
}
