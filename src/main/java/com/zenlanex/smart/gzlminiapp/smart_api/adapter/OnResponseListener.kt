/* Type that the host adapter contracts name; no member of it is called in this code. */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

interface OnResponseListener
