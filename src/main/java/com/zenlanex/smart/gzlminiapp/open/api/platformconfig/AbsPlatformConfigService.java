/*
 * Abstract reader of platform configuration. It returns one value with a caller-supplied fallback,
 * or a whole entry as a map or as text, chosen by key, namespace and region.
 */
package com.zenlanex.smart.gzlminiapp.open.api.platformconfig;

import java.util.Map;

import unnamed.BaseService;

public abstract class AbsPlatformConfigService extends BaseService {

    public abstract String getConfigValue(String configKey, String valueKey, String defaultValue);

    public abstract Map<String, Object> getConfigMap(String configKey, String namespace, String region);

    public abstract String getConfigText(String configKey, String namespace, String region);
}
