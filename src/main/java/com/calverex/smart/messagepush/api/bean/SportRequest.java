/*
 * A workout start request, parsed from JSON: the watch, the exercise and the place.
 */
package com.calverex.smart.messagepush.api.bean;

public class SportRequest {
    public String devId;
    public String exerciseString;
    public String locationString;
}
