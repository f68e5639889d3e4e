/*
 * Contract for caching requests by string key. Parameters are stored as a raw HashMap, results are
 * cached or removed under the same key, and Callback hands back the post data with its cached
 * result.
 */
package com.zenlanex.smart.gzlminiapp.smart_api.utils;

import java.util.HashMap;

import unnamed.CachedResult;
import unnamed.RequestResult;

public interface GZLRequestCacheManager {
    void putRequestParams(String key, HashMap value);

    void cacheRequestResult(String key, RequestResult requestResult);

    void removeRequestCache(String key);

    interface Callback {

        /**
         * @param postData   请求参数
         * @param cachedData 缓存数据
         */
        void onCacheLoaded(String postData, CachedResult cachedData);
    }
}
