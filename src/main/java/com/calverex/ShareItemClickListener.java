/*
 * Told when an icon of the share sheet is tapped.
 */
package com.calverex;

import android.content.Context;
import android.view.View;

import com.calverex.share.ShareUIData;

public interface ShareItemClickListener {
    void onClick(View view, Context context, ShareUIData item);
}
