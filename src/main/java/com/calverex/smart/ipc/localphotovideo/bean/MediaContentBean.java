/*
 * The content of one album media file.
 */
package com.calverex.smart.ipc.localphotovideo.bean;

public class MediaContentBean {
}
