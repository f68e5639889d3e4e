/* Stand-in for the device SDK's LAN gateway bean (device host). */
package com.calverex.smart.android.hardware.bean;

public class HgwBean {
    public String productKey;

    public String getProductKey() {
        return productKey;
    }
}
