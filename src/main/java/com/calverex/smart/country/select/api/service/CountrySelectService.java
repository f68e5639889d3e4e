package com.calverex.smart.country.select.api.service;

import unnamed.BaseService;

/**
 * CountrySelectService
 *
 */
public abstract class CountrySelectService extends BaseService implements ICountrySelectService {
}
