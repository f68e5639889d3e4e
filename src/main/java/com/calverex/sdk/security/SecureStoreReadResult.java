/*
 * Outcome of one read from the secure store: a value, absent, still pending, or a permanent or
 * transient failure carrying its SecureStoreFailure.
 */
package com.calverex.sdk.security;

/**
 * Each result is built by one of the five factories below, because the constructor is private.
 * Only value() stores a value, and only the two failure factories store a SecureStoreFailure; in
 * every other case those fields stay null.
 */
public final class SecureStoreReadResult<T> {
    public enum Status { VALUE, ABSENT, PENDING, PERMANENT_FAILURE, TRANSIENT_FAILURE }

    private final Status status;
    private final T value;
    private final SecureStoreFailure failure;

    private SecureStoreReadResult(Status status, T value, SecureStoreFailure failure) {
        this.status = status;
        this.value = value;
        this.failure = failure;
    }

    public static <T> SecureStoreReadResult<T> value(T value) {
        return new SecureStoreReadResult<>(Status.VALUE, value, null);
    }

    public static <T> SecureStoreReadResult<T> absent() {
        return new SecureStoreReadResult<>(Status.ABSENT, null, null);
    }

    public static <T> SecureStoreReadResult<T> pending() {
        return new SecureStoreReadResult<>(Status.PENDING, null, null);
    }

    public static <T> SecureStoreReadResult<T> permanentFailure(SecureStoreFailure failure) {
        return new SecureStoreReadResult<>(Status.PERMANENT_FAILURE, null, failure);
    }

    public static <T> SecureStoreReadResult<T> transientFailure(SecureStoreFailure failure) {
        return new SecureStoreReadResult<>(Status.TRANSIENT_FAILURE, null, failure);
    }

    public boolean hasValue() {
        return status == Status.VALUE;
    }

    /**
     * Returns null for every status but VALUE, and also for a VALUE made by value(null), so use
     * hasValue or getStatus to tell absent from a null value.
     */
    public T getValue() {
        return value;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Null for VALUE, ABSENT and PENDING. For the two failure statuses it is whatever failure the
     * factory was given.
     */
    public SecureStoreFailure getFailure() {
        return failure;
    }
}
