/*
 * Serializable pair of a dataSet string and a gwId; the no-argument constructor leaves both null.
 */
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class ThreadNetworkScanResult implements Serializable {

    public ThreadNetworkScanResult(String dataSet, String gwId) {
        this.dataSet = dataSet;
        this.gwId = gwId;
    }

    public String dataSet;
    public String gwId;

    @Override
    public String toString() {
        return "ThreadNetworkScanResult{" +
                "dataSet='" + dataSet + '\'' +
                ", gwId='" + gwId + '\'' +
                '}';
    }

    public ThreadNetworkScanResult() {
    }
}
