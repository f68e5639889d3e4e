/*
 * Why a secure-store operation failed: a classified code and the throwable behind it.
 */
package com.calverex.sdk.security;

public final class SecureStoreFailure {
    public enum Code { PROGRAMMING_ERROR, KEY_INVALIDATED, KEY_MISSING_WITH_DATA, CIPHERTEXT_CORRUPT, STORAGE_UNAVAILABLE }

    private final Code code;
    private final Throwable cause;

    public SecureStoreFailure(Code code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    public Code getCode() {
        return code;
    }

    public Throwable getCause() {
        return cause;
    }
}
