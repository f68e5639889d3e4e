/*
 * Answer of a marketing booth list request.
 */
package com.calverex.smart.marketing.booth.api.callback;

public interface IMarketingBoothCallback {
}
