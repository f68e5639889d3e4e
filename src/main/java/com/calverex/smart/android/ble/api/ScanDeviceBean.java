/*
 * A device found by a BLE scan.
 */
package com.calverex.smart.android.ble.api;

public class ScanDeviceBean {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
