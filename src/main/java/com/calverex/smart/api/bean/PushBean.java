/*
 * A push message as the push center receives it.
 */
package com.calverex.smart.api.bean;

public class PushBean {
}
