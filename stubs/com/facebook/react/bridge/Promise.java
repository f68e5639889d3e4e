/*
 * Stand-in for the React Native runtime (react-android needs its native bridge, which does not load
 * under Robolectric): a JS promise.
 */
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
