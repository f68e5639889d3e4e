/*
 * Pairs an observable network state with an observable value, so callers can watch the loading
 * status and the data side by side.
 */
package com.calverex.smart.message.base.bean.result;

import unnamed.ObservableValue;

public class Result<T> {
    public ObservableValue<NetworkState> networkState;
    public ObservableValue<T> t;

    public Result(ObservableValue<NetworkState> networkState, ObservableValue<T> t) {
        this.networkState = networkState;
        this.t = t;
    }
}
