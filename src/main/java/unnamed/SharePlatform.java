/*
 * Where content can be shared to.
 */
package unnamed;

public enum SharePlatform {
    WECHAT_SESSION, WECHAT_TIMELINE, QQ, QZONE, COPY, SMS
}
