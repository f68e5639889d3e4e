/*
 * Stand-in for the camera/home SDK (device data comes from the cloud and the device, which can't
 * run here): an in-memory store of the home's camera devices, each with the doorbell voices it
 * offers and the one it rings with.
 */
package com.calverex.smart.android.camera.sdk;

import com.calverex.smart.camera.audiomanager.show.bean.AudioBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThingIPCSdk {
    private static final HomeProxy HOME_PROXY = new HomeProxy();

    public static HomeProxy getHomeProxy() {
        return HOME_PROXY;
    }

    public static class HomeProxy {
        private final DataInstance data = new DataInstance();

        public DataInstance getDataInstance() {
            return data;
        }
    }

    public static class DataInstance {
        private final Map<String, DeviceBean> devices = new HashMap<>();

        public synchronized DeviceBean getDeviceBean(String devId) {
            return devices.get(devId);
        }

        public synchronized void addDeviceBean(DeviceBean device) {
            devices.put(device.devId, device);
        }
    }

    public static class DeviceBean {
        public final String devId;
        public final List<AudioBean> voices = new ArrayList<>();
        public long voiceId = -1;

        public DeviceBean(String devId) {
            this.devId = devId;
        }
    }
}
