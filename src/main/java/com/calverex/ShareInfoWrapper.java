/*
 * What to share: title, text and link. build gives the send intent for one platform (an SMS for
 * SMS, a plain-text send for the others).
 */
package com.calverex;

import android.content.Intent;
import android.net.Uri;

import unnamed.SharePlatform;

public class ShareInfoWrapper {
    public final String title;
    public final String text;
    public final String url;

    public ShareInfoWrapper(String title, String text, String url) {
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public Intent build(SharePlatform platform) {
        String body = url == null ? text : text + " " + url;
        if (platform == SharePlatform.SMS) {
            return new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", body);
        }
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body);
    }
}
