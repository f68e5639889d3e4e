/*
 * Startup pipeline step that registers the PCenterRegister singleton through RegisterLoader and
 * logs it.
 */
package com.calverex.smart.pushcenter;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.pushcenter.register.PCenterRegister;

import unnamed.AppContextHolder;

public class PushCenterPipeLine extends AbstractPipeLineRunnable {

    @Override
    public void run() {
        L.i("Push-PushCenterPipeLine", "run");
        // Only register the push center in the app's main process.
        if (LauncherApplicationAgent.getInstance().processName.equals(AppContextHolder.getAppContext().getPackageName())) {
            // Other processes only log "run" and register nothing.
            RegisterLoader.registerPCenter(PCenterRegister.getInstance());
            L.i("Push-PushCenterPipeLine", "registerPCenter");
        }
    }
}
