/*
 * The country that the picker hands back.
 */
package com.calverex.smart.country.select.api.bean;

public class CountryRespBean {
}
