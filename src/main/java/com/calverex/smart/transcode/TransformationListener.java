package com.calverex.smart.transcode;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Transformation event listener.
 *
 */
public interface TransformationListener {

    /**
     * Called to notify progress.
     *
     * @param progress current progress.
     */
    void onProgress(@FloatRange float progress, @NonNull String filePath);

    /**
     * Called when started
     */
    void onStart(@NonNull String filePath);

    /**
     * Called when transcode completed.
     */
    void onComplete(@NonNull String filePath);

    /**
     * Called when transcode canceled.
     */
    void onCancel(@NonNull String filePath);

    /**
     * Called when error happened.
     *
     * @param cause what happened. can be null.
     */
    void onError(@NonNull String filePath, @Nullable Throwable cause);

}
