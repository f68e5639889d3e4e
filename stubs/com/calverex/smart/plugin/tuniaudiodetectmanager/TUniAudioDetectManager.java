/*
 * Stand-in for the mini-app audio-detect plugin module (mini-app runtime, can't run here): only the
 * callback types that the earphone services take.
 */
package com.calverex.smart.plugin.tuniaudiodetectmanager;

public class TUniAudioDetectManager {
    public interface FolderCallback {
        void onSuccess(Object result);

        void onFailure(String errorCode, String errorMsg);
    }

    public interface SummaryCallback {
        void onSuccess(Object result);

        void onFailure(String errorCode, String errorMsg);
    }
}
