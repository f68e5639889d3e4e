/*
 * Listener notified with a QRCodeScanConfigEventModel through onEvent.
 */
package com.calverex.smart.activator.device.guide.event;

import unnamed.QRCodeScanConfigEventModel;

public interface QRCodeScanConfigEvent {
    void onEvent(QRCodeScanConfigEventModel eventModel);
}
