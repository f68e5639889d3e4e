/* Stand-in for the device SDK's LAN gateway searcher (device host). */
package com.calverex.smart.home.sdk.api;

public interface IThingGwSearcher {
    void unRegisterGwSearchListener();
}
