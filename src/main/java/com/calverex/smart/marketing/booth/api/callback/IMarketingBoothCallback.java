/*
 * Receives a marketing booth's item list.
 */
package com.calverex.smart.marketing.booth.api.callback;

public interface IMarketingBoothCallback {
}
