/*
 * A read-only content provider: openAssetFile parses the URI's last path segment as an int
 * resource id and returns that raw resource's file descriptor, so whoever reads the URI gets the
 * drawable's bytes. Every URI is reported as image/png, while query, insert, delete and update
 * return null or 0.
 */
package com.example.dildar.myapplication.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

/**
 * Serves the app's icon drawables to whoever picked one: the URI's last segment is the drawable's
 * resource id, as IconFragmentPlay and IconFragmentMisc build it under this class's name.
 */
public class IconsProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        // A last segment that is not a number makes parseInt throw NumberFormatException.
        return getContext().getResources().openRawResourceFd(Integer.parseInt(uri.getLastPathSegment()));
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
