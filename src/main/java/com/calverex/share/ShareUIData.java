/*
 * One icon of the share sheet: its platform, its drawable and whether it shows as checked.
 */
package com.calverex.share;

import unnamed.SharePlatform;

public class ShareUIData {
    public final SharePlatform sharePlatform;
    public final int res;
    public boolean checked;

    public ShareUIData(SharePlatform sharePlatform, int res) {
        this(sharePlatform, res, false);
    }

    public ShareUIData(SharePlatform sharePlatform, int res, boolean checked) {
        this.sharePlatform = sharePlatform;
        this.res = res;
        this.checked = checked;
    }
}
