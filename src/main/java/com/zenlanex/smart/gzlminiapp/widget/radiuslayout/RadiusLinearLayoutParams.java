/*
 * Lets RadiusLinearLayout read per-child RadiusData from any layout params type that implements
 * it.
 */
package com.zenlanex.smart.gzlminiapp.widget.radiuslayout;

import unnamed.RadiusData;

public interface RadiusLinearLayoutParams {

    RadiusData getData();

}
