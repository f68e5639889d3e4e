/*
 * Stand-in for the log upload service (its server can't be had here): each upload is kept in
 * uploads, in order, and the callback, if any, hears that it was taken.
 */
package com.calverex.loguploader.init;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DotDog {
    public static final List<HashMap<String, Serializable>> uploads = new ArrayList<>();

    public interface UploadCallback {
        void onUploaded();
    }

    public static void upload(Context context, HashMap<String, Serializable> data, UploadCallback callback) {
        uploads.add(data);
        if (callback != null) {
            callback.onUploaded();
        }
    }
}
