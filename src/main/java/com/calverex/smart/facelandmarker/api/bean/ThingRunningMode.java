/*
 * A running mode whose only constant is IMAGE.
 */
package com.calverex.smart.facelandmarker.api.bean;

public enum ThingRunningMode {
    IMAGE
}
