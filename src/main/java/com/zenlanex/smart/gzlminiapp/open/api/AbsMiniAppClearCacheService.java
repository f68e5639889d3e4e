/*
 * Abstract contract for clearing a cache and for listing its entries as a raw ArrayList.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import java.util.ArrayList;

import unnamed.BaseService;

public abstract class AbsMiniAppClearCacheService extends BaseService {
    public abstract void clearCache();

    public abstract ArrayList listCacheEntries();
}
