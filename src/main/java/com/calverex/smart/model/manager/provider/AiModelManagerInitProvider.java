/*
 * A ContentProvider used only for its startup hook: onCreate registers an AppLifecycleCallback on
 * the Application, and the data methods expose nothing, returning null or zero for every query,
 * insert, delete, update and type request.
 */
package com.calverex.smart.model.manager.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppLifecycleCallback;

/**
 * Registers activity lifecycle callbacks when the provider is created.
 *
 * <p>{@link #onCreate()} runs before {@link Application#onCreate()}, ensuring callbacks are in place before
 * any Activity is created.</p>
 *
 */
public class AiModelManagerInitProvider extends ContentProvider {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // The Application is taken directly or through getApplicationContext(); when the context
        // is null or neither is an Application, no callback is registered.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new AppLifecycleCallback());
        } else if (context != null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new AppLifecycleCallback());
        }
        // Returns true, reporting a successful load, whether or not a callback was registered.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No data is served, so every URI yields a null cursor.
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }
}
