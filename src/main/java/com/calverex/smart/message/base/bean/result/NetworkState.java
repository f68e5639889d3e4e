/*
 * State of the network request behind a Result.
 */
package com.calverex.smart.message.base.bean.result;

public enum NetworkState {
}
