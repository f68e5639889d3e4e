/*
 * Subscriber contract taking one CountrySelectEventModel per country-selection event.
 */
package com.calverex.smart.country.select.event;

import unnamed.CountrySelectEventModel;

public interface CountrySelectEvent {

    void onEvent(CountrySelectEventModel event);

}
