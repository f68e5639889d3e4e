/*
 * Abstract source of version details: a version string, a description that may be null, and a map
 * of extra string entries.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import androidx.annotation.Nullable;

import java.util.Map;

import unnamed.BaseService;

public abstract class AbsMiniAppVersionService extends BaseService {

    /**
     * 获取版本号
     */
    public abstract String getVersion();

    /**
     * 获取版本描述
     */
    @Nullable
    public abstract String getVersionDescription();

    /**
     * 获取版本附加信息
     */
    public abstract Map<String, String> getVersionExtras();
}
