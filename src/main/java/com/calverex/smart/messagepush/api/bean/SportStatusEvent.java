/*
 * Event that pauses or continues the running workout.
 */
package com.calverex.smart.messagepush.api.bean;

public class SportStatusEvent {
    public final StatusEnum statusEnum;

    public SportStatusEvent(StatusEnum statusEnum) {
        this.statusEnum = statusEnum;
    }

    public enum StatusEnum {
        PAUSE, CONTINUE
    }
}
