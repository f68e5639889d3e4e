/*
 * Contract of the country select service.
 */
package com.calverex.smart.country.select.api.service;

public interface ICountrySelectService {
}
