/*
 * Pipeline step that initializes AnalysisManager with the application the first time it runs.
 */
package com.calverex.smart.stat;

import android.app.Application;

import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.statsdk.AnalysisManager;

import unnamed.AppContextHolder;
import unnamed.StatUploadState;

public class StatUploadInitPipeline extends AbstractPipeLineRunnable {

    @Override
    public final void run() {
        Application application = AppContextHolder.getApplication();
        // The shared StatUploadState flag makes later runs skip initialization, so
        // AnalysisManager.init is called once per process.
        if (!StatUploadState.initialized) {
            StatUploadState.initialized = true;
            AnalysisManager.init(application);
        }
    }
}
