/*
 * Reports an async result as success, error or completion, and errors use the same type T as data.
 */
package com.calverex.smart.jsbridge.dsbridge;

public interface CompletionHandler<T> {
    void onSuccess(T data);

    void onComplete();

    void onError(T errorMsg);
}
