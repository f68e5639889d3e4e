/*
 * A notification that the push center shows.
 */
package com.calverex.smart.api.bean;

public class NotificationBean {
}
