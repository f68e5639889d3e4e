/*
 * The server's answer to a group creation; no member is read yet.
 */
package com.calverex.smart.interior.device.bean;

public class GroupRespBean {
}
