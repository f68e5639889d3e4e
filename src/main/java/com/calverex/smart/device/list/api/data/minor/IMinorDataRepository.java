/*
 * A repository of minor (secondary) device-list data.
 */
package com.calverex.smart.device.list.api.data.minor;

public interface IMinorDataRepository {
}
