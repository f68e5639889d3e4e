/*
 * A warning notice as the message-push core shows it; no member of it is read here.
 */
package com.calverex.smart.personal.message.core.bean;

public class WarnNoticeExpr {
}
