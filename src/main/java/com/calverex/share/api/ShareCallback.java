/*
 * Result callback of a share; no member is called yet.
 */
package com.calverex.share.api;

public interface ShareCallback {
}
