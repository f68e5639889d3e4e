/*
 * A suggested place and its address.
 */
package com.calverex.smart.map.bean;

public class ThingLatLonAddress {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
