/*
 * Stand-in for the home SDK's family (home) bean (device cloud host); a type only.
 */
package com.calverex.smart.home.sdk.bean;

public class HomeBean {
}
