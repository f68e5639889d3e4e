/*
 * Abstract BaseService that also takes on the ISplashCustomConfig contract.
 */
package com.calverex.smart.splash.api;

import unnamed.BaseService;

public abstract class AbsSplashCustomConfigService extends BaseService implements ISplashCustomConfig{
}
