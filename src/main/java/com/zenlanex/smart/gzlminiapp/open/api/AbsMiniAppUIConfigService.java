package com.zenlanex.smart.gzlminiapp.open.api;

import unnamed.BaseService;

/**
 * 小程序UI配置服务抽象基类
 */
public abstract class AbsMiniAppUIConfigService extends BaseService implements IMiniAppUIConfig {
}
