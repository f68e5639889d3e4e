/* Supertype of ABSGZLPreFetchService; it declares no member. */
package com.zenlanex.smart.gzlminiapp.core.api.prefetch

interface IGZLPreFetchService
