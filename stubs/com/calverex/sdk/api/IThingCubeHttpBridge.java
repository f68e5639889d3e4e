/*
 * Stand-in for the fusion cube's HTTP bridge plugin (cube host); present only where that host runs.
 */
package com.calverex.sdk.api;

public interface IThingCubeHttpBridge {
}
