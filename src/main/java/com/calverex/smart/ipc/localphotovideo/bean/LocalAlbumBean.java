/*
 * A media file of the phone's camera album.
 */
package com.calverex.smart.ipc.localphotovideo.bean;

public class LocalAlbumBean {
}
