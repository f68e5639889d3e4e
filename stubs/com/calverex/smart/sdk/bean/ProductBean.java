/*
 * Stand-in for the device SDK's product bean (device cloud host); a type only.
 */
package com.calverex.smart.sdk.bean;

public class ProductBean {
}
