/*
 * View model behind an advertisement card.
 */
package com.calverex.smart.common_card_api.advertisement;

public interface IAdvertisementViewModel {
}
