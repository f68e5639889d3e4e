/*
 * Told when minor device-list data changes.
 */
package com.calverex.smart.device.list.api.data.minor;

public interface IMinorDataStateChangeListener {
}
