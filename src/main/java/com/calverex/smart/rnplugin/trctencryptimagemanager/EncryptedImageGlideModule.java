/*
 * Glide module that leaves builder options untouched and registers a loader so Glide can load
 * EncryptedImageData models.
 */
package com.calverex.smart.rnplugin.trctencryptimagemanager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

import unnamed.EncryptedImageData;

@GlideModule
public final class EncryptedImageGlideModule extends LibraryGlideModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry glideRegistry) {
        // Without this registration, Glide requests given an EncryptedImageData instance would
        // have no loader registered here for that model type.
        glideRegistry.append(EncryptedImageData.class, InputStream.class, new EncryptedImageLoader.Factory());
    }
}
