/*
 * The Bluetooth common service: holds the listeners that the Bluetooth side hands it.
 */
package com.calverex.smart.bluet.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BaseService;

public class BlueCommonService extends BaseService {
    public final List<BlueListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(BlueListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface BlueListener {
    }
}
