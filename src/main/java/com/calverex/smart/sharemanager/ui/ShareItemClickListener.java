/*
 * Receives the ShareItem behind a click in the share list.
 */
package com.calverex.smart.sharemanager.ui;

import unnamed.ShareItem;

public interface ShareItemClickListener {
    void onShareItemClick(ShareItem result);
}
