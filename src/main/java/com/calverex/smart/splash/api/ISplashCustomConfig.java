/*
 * Reports through one boolean whether a custom splash is enabled.
 */
package com.calverex.smart.splash.api;

public interface ISplashCustomConfig {

  boolean isCustomSplashEnabled();

}
