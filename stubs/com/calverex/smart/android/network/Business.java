/*
 * Stand-in for the network SDK's request class (the server can't be reached here): only the
 * listener type through which a request hands back its response and result.
 */
package com.calverex.smart.android.network;

import com.calverex.smart.android.network.http.BusinessResponse;

public class Business {
    public interface ResultListener<T> {
        void onSuccess(BusinessResponse response, T result, String apiName);

        void onFailure(BusinessResponse response, T result, String apiName);
    }
}
