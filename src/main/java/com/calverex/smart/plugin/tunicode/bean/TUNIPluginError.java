/*
 * Errors that a plugin reports through its channel's error callback.
 */
package com.calverex.smart.plugin.tunicode.bean;

public enum TUNIPluginError {
    INTERNAL_ERROR,
    INCORRECT_PARAM,
    BASEKIT_WRITE_FILE_ERROR
}
