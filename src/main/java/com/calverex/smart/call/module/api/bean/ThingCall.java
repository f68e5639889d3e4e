/*
 * One call of the call module: the device, call type, caller and callee ids, session, timeout and
 * extra values. Parcelable for intents; its public fields let JSON fill it.
 */
package com.calverex.smart.call.module.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fields are written to a Parcel in a fixed order: appDeviceId, callType name, curId, targetId,
 * sessionId, timeout, extra. CREATOR reads them back in that same order, so the two methods must
 * always change together.
 */
public class ThingCall implements Parcelable {
    public String appDeviceId = "";
    public ThingCallType callType = ThingCallType.UNKNOWN;
    public String curId = "";
    public String targetId = "";
    public String sessionId = "";
    public long timeout;
    public Map<String, Object> extra = new LinkedHashMap<>();

    public ThingCall() {
    }

    public ThingCall(String appDeviceId, ThingCallType callType, String curId, String targetId, String sessionId,
                     long timeout, Map<String, Object> extra) {
        this.appDeviceId = appDeviceId;
        this.callType = callType;
        this.curId = curId;
        this.targetId = targetId;
        this.sessionId = sessionId;
        this.timeout = timeout;
        // Copies the given map into a new LinkedHashMap that keeps its order. A null extra throws
        // here.
        this.extra = new LinkedHashMap<>(extra);
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appDeviceId);
        // The type travels by its enum name, so createFromParcel's valueOf needs the same constant
        // on the reading side. A renamed or missing constant fails with IllegalArgumentException.
        dest.writeString(callType.name());
        dest.writeString(curId);
        dest.writeString(targetId);
        dest.writeString(sessionId);
        dest.writeLong(timeout);
        dest.writeMap(extra);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<ThingCall> CREATOR = new Creator<ThingCall>() {
        @Override
        public ThingCall createFromParcel(Parcel in) {
            // Java evaluates the constructor arguments left to right, which matches the write
            // order. extra starts as an empty map and is filled in the next step.
            ThingCall call = new ThingCall(in.readString(), ThingCallType.valueOf(in.readString()), in.readString(),
                    in.readString(), in.readString(), in.readLong(), new LinkedHashMap<>());
            // readMap adds the written entries into the fresh map, using this class's loader for
            // any Parcelable values.
            in.readMap(call.extra, ThingCall.class.getClassLoader());
            return call;
        }

        @Override
        public ThingCall[] newArray(int size) {
            return new ThingCall[size];
        }
    };

    @Override
    public String toString() {
        return "ThingCall{sessionId=" + sessionId + ", callType=" + callType + ", appDeviceId=" + appDeviceId
                + ", curId=" + curId + ", targetId=" + targetId + ", timeout=" + timeout + ", extra=" + extra + "}";
    }
}
