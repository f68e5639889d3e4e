/*
 * Receives what an advertisement view model reports.
 */
package com.calverex.smart.common_card_api.advertisement.callback;

public interface IAdvertisementCallback {
}
