/*
 * Stand-in for the image view that shows decrypted media (the decryption can't be had here): a
 * plain image view.
 */
package com.calverex.glide.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GlideDecryptImageView extends AppCompatImageView {
    public GlideDecryptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
