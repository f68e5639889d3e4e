/*
 * Abstract preloading contract. It can preload everything at once, or one page of a mini app by id
 * with an optional path and version. It also takes key-value data as Pair entries, resources as
 * image URLs, and packages as a raw ArrayList.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseService;

public abstract class AbsMiniAppPreService extends BaseService {

    public abstract void preloadAll();

    public abstract void preloadPage(@NonNull String miniAppId, @Nullable  String pagePath, @Nullable String miniAppVersion);

    public abstract void preloadData(@NonNull List<Pair<String, Object>> data);

    public abstract void preloadResources(@NonNull List<String> imageUrl);

    public abstract void preloadPackages(@NonNull ArrayList list);
}
