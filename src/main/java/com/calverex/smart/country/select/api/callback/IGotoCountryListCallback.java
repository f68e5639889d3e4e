package com.calverex.smart.country.select.api.callback;

import com.calverex.smart.country.select.api.bean.CountryRespBean;

/**
 * CountryListCallback: This is the callback when use select the country.
 *
 */
public interface IGotoCountryListCallback {

    /**
     * Call back when the country is selected.
     */
    void onCountrySelected(CountryRespBean resultBean);
}
