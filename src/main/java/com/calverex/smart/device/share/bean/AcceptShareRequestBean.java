/*
 * Request of IDeviceShareUseCase.acceptShareRequest.
 */
package com.calverex.smart.device.share.bean;

public class AcceptShareRequestBean {
}
