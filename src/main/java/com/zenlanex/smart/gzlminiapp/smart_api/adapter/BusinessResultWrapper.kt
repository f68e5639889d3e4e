/* Type that INetworkAdapter names; no member of it is called in this code. */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

class BusinessResultWrapper<T>
