/*
 * The data that an advertisement card shows.
 */
package com.calverex.smart.common_card_api.advertisement.bean;

public class AdvertisementBean {
}
