/*
 * An entry of the camera album list.
 */
package com.calverex.smart.ipc.localphotovideo.bean;

public interface IMediaBean {
}
