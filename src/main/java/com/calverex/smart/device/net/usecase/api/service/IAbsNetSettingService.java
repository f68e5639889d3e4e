/*
 * Contract of the device network settings service.
 */
package com.calverex.smart.device.net.usecase.api.service;

public interface IAbsNetSettingService {
}
