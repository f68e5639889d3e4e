/*
 * Glide loader of EncryptedImageData: streams the image file. The media cipher is not part of this
 * version, so the bytes pass through unchanged.
 */
package com.calverex.smart.rnplugin.trctencryptimagemanager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.EncryptedImageData;

/**
 * A Glide ModelLoader that turns an EncryptedImageData into a stream over the file at its path,
 * with Factory supplying the loader instances.
 */
public class EncryptedImageLoader implements ModelLoader<EncryptedImageData, InputStream> {
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull EncryptedImageData model, int width, int height, @NonNull Options options) {
        // The path alone is the cache key, so two models with the same path share cached results;
        // the Fetcher opens the file only when Glide asks for data.
        return new LoadData<>(new ObjectKey(model.path), new Fetcher(model));
    }

    @Override
    public boolean handles(@NonNull EncryptedImageData model) {
        // Glide uses this loader only when this returns true, so the Fetcher never opens a null
        // path.
        return model.path != null;
    }

    static class Fetcher implements DataFetcher<InputStream> {
        private final EncryptedImageData model;
        /**
         * Held so that cleanup can close the stream handed to Glide; it stays null until loadData
         * opens the file.
         */
        private InputStream stream;

        Fetcher(EncryptedImageData model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                // A missing or unreadable file raises FileNotFoundException, which is an
                // IOException, so it goes to onLoadFailed instead of being thrown.
                stream = new FileInputStream(model.path);
                callback.onDataReady(stream);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // A failure to close is ignored because the result has already gone to the callback.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }

        /**
         * There is nothing to interrupt, since loadData opens the file synchronously, and cleanup
         * still closes the stream.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide that the bytes come from the device, which guides its disk
            // caching.
            return DataSource.LOCAL;
        }
    }

    public static class Factory implements ModelLoaderFactory<EncryptedImageData, InputStream> {
        @NonNull
        @Override
        public ModelLoader<EncryptedImageData, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new EncryptedImageLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
