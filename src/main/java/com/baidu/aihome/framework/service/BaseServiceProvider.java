/*
 * Hands in-process binders to other processes through the ContentProvider call() channel. A caller
 * invokes call with method "get_service" and a service name. The name is looked up in
 * BinderRegistry, which builds the binder on first use, and the result comes back wrapped in a
 * Bundle. The table operations store and return nothing, so the provider serves only as a binder
 * exchange.
 */
package com.baidu.aihome.framework.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

public abstract class BaseServiceProvider extends ContentProvider {

    public BaseServiceProvider() {
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // An empty method or name, or any other method, yields null instead of a Bundle.
        if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(arg)
                && method.equals("get_service")) {
            IBinder binder = BinderRegistry.getBinder(arg);
            if (binder != null) {
                BinderParcelable parcelable = new BinderParcelable(binder);
                Bundle bundle = new Bundle();
                bundle.putParcelable("mps_binder", parcelable);
                return bundle;
            }
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }
}
