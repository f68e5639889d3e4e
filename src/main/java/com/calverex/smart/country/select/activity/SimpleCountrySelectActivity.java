/*
 * The country picker for accessibility mode: the same list, each row the country's name alone so
 * that a screen reader reads only the name.
 */
package com.calverex.smart.country.select.activity;

import java.util.Locale;

public class SimpleCountrySelectActivity extends CountryListActivity {
    @Override
    protected String label(Locale country) {
        return country.getDisplayCountry();
    }
}
