/*
 * Stand-in for the push SDK's alarm message bean (push vendor host); a type only.
 */
package com.calverex.smart.android.push.bean;

public class PushAlarmBean {
}
