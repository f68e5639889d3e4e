/*
 * Glide module that leaves builder options untouched and registers a loader so Glide can load
 * EncryptedImageData models.
 */
package com.calverex.smart.rnplugin.trctencryptimagemanager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.b;

import unnamed.EncryptedImageData;
import unnamed.GlideRegistry;

@GlideModule
public final class EncryptedImageGlideModule extends b implements com.bumptech.glide.module.GlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public final void registerComponents(Context context, Glide glide, GlideRegistry glideRegistry) {
        // Without this registration, Glide requests given an EncryptedImageData instance would
        // have no loader registered here for that model type.
        glideRegistry.registerLoader(EncryptedImageData.class, new EncryptedImageLoader.Factory());
    }
}
