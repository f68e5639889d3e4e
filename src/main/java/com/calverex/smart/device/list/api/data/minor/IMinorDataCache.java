/*
 * A cache of minor device-list data of type T.
 */
package com.calverex.smart.device.list.api.data.minor;

public interface IMinorDataCache<T> {
}
