/*
 * A camera behaviour-log event handed to AbsCameraEventReportService.
 */
package com.calverex.smart.ipc.panel.api.bean;

public class TrackEventOut {
}
