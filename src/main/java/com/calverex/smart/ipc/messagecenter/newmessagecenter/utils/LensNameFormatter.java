/*
 * Shows a lens: its own name, or "Lens n" (n counted from 1) when it has none.
 */
package com.calverex.smart.ipc.messagecenter.newmessagecenter.utils;

import com.calverex.smart.R;
import com.calverex.smart.camera.base.activity.BaseCameraActivity;

public class LensNameFormatter {
    private final BaseCameraActivity activity;

    public LensNameFormatter(BaseCameraActivity activity) {
        this.activity = activity;
    }

    public String format(int lensId, String name) {
        return name != null && !name.isEmpty() ? name : activity.getString(R.string.ipc_lens_name, lensId + 1);
    }
}
