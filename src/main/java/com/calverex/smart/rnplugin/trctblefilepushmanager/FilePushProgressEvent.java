/*
 * Callback interface that receives progress data for an ongoing file push.
 */
package com.calverex.smart.rnplugin.trctblefilepushmanager;

import unnamed.PushProgressData;

public interface FilePushProgressEvent {
    void onEvent(PushProgressData uploadStatus);
}
