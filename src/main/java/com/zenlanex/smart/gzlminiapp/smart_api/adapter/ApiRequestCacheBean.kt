/* Type that INetworkHighWayAdapter names; no member of it is called in this code. */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

class ApiRequestCacheBean
