/*
 * Abstract contract, the same shape as the clear-cache service, for clearing a cache and listing
 * its entries as a raw ArrayList.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import java.util.ArrayList;

import unnamed.BaseService;

public abstract class AbsMiniAppOpenCacheService extends BaseService {

    public abstract void clearCache();

    public abstract ArrayList listCacheEntries();
}
