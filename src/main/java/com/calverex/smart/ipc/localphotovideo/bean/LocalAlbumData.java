/*
 * The camera album's data.
 */
package com.calverex.smart.ipc.localphotovideo.bean;

public class LocalAlbumData {
}
