/*
 * Callback of a user-side request that answers yes or no.
 */
package com.calverex.smart.android.user.api;

public interface IBooleanCallback {
}
