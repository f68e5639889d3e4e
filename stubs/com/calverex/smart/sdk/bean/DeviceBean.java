/*
 * Stand-in for the device SDK's device bean (device cloud host): id, uuid, mac, product and name.
 */
package com.calverex.smart.sdk.bean;

public class DeviceBean {
    public String devId;
    private String uuid;
    private String mac;
    private String productId;
    private String name;
    public String iconUrl;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDevId() {
        return devId;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
