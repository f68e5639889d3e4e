/*
 * Keeps a process-wide list of weakly held listeners and tells each one when the cached data for a
 * device id changes. register adds a listener once, unregister drops it, and both prune entries
 * whose listener has been garbage-collected; notifyListeners also prunes as it walks the list.
 * notifyChanged posts that walk to the main looper so callbacks run on the main thread, while
 * dispatchChanged runs it at once on the caller's thread. All state lives in static fields, so
 * every caller shares the same list.
 */
package com.calverex.smart.camera.uiview.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calverex.smart.android.common.utils.SafeHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LogUtil;

public final class SmartImageQualityTTTCacheNotifier {

    public interface Listener {
        void onSmartImageQualityTTTCacheChanged(@NonNull String devId);
    }

    private static final String TAG = "SmartImageQualityTTTCacheNotifier";
    private static final Handler MAIN_HANDLER = new SafeHandler(Looper.getMainLooper());
    /**
     * Weak references let a listener be collected without unregistering, and the copy-on-write
     * list lets the loops below remove entries while they iterate over a snapshot.
     */
    private static final CopyOnWriteArrayList<WeakReference<Listener>> LISTENERS = new CopyOnWriteArrayList<>();

    private SmartImageQualityTTTCacheNotifier() {
    }

    private static void cleanup() {
        for (WeakReference<Listener> listenerWeakReference : LISTENERS) {
            Listener listener = listenerWeakReference.get();
            if (listener == null) {
                LISTENERS.remove(listenerWeakReference);
            }
        }
    }

    private static void notifyListeners(String devId) {
        for (WeakReference<Listener> listenerWeakReference : LISTENERS) {
            Listener listener = listenerWeakReference.get();
            if (listener == null) {
                LISTENERS.remove(listenerWeakReference);
                continue;
            }
            LogUtil.d(TAG, "notifyChanged dispatch, devId=" + devId + ", listener=" + listener);
            listener.onSmartImageQualityTTTCacheChanged(devId);
        }
    }

    public static void register(@NonNull final Listener listener) {
        cleanup();

        // The comparison is by identity, so registering the same object twice keeps a single
        // entry; it runs after cleanup, so cleared references are already gone.
        for (WeakReference<Listener> listenerWeakReference : LISTENERS) {
            if (listenerWeakReference.get() == listener) {
                LogUtil.d(TAG, "register skipped, listener already exists=" + listener);
                return;
            }
        }

        LISTENERS.add(new WeakReference<>(listener));
        LogUtil.d(TAG, "register listener=" + listener + ", size=" + LISTENERS.size());
    }

    public static void unregister(@NonNull final Listener listener) {
        for (WeakReference<Listener> listenerWeakReference : LISTENERS) {
            Listener registeredListener = listenerWeakReference.get();
            if (registeredListener == null || registeredListener == listener) {
                LISTENERS.remove(listenerWeakReference);
            }
        }
        LogUtil.d(TAG, "unregister listener=" + listener + ", size=" + LISTENERS.size());
    }

    public static void notifyChanged(@NonNull final String devId) {
        if (TextUtils.isEmpty(devId)) {
            LogUtil.d(TAG, "notifyChanged skipped, devId empty");
            return;
        }
        LogUtil.d(TAG, "notifyChanged post, devId=" + devId + ", size=" + LISTENERS.size());
        // Listeners are always called on the main thread
        MAIN_HANDLER.post(() -> notifyListeners(devId));
    }

    /**
     * Unlike notifyChanged, this skips the empty-id check and calls listeners synchronously on the
     * current thread.
     */
    public static void dispatchChanged(String devId) {
        notifyListeners(devId);
    }
}
