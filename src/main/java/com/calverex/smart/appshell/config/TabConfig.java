/*
 * One tab entry of the app shell's tab configuration.
 */
package com.calverex.smart.appshell.config;

public class TabConfig {
}
