/*
 * Abstract registry of GZLExternalFragment instances keyed by a string id. createFragment builds
 * one from optional Bundle args, getFragment looks one up, and removeFragment and hideFragment act
 * on it by the same id.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.smart.gzlminiapp.core.view.GZLExternalFragment;

import unnamed.BaseService;

public abstract class AbsMiniAppFragmentService extends BaseService {

    /**
     * Both create and get are nullable, so callers must handle the case where no fragment comes
     * back.
     */
    @Nullable
    public abstract GZLExternalFragment createFragment(@Nullable Bundle args, @NonNull String id);

    @Nullable
    public abstract GZLExternalFragment getFragment(@NonNull String id);

    public abstract void removeFragment(@NonNull String id);

    public abstract void hideFragment(@NonNull String id);

}
