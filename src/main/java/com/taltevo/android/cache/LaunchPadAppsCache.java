/*
 * Caches each navigator group's app list as one JSON array under a cache key. update replaces the
 * key's single row, and get reads it back and wraps each AppDTO in a LaunchPadApp, optionally cut
 * to the first grid row of ROW_SIZE apps. A null result from get means nothing is cached, which is
 * distinct from an empty list.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps of each navigator group, under the group's cache key.
 */
public class LaunchPadAppsCache {
    public static final String TABLE = "launchpad_apps";
    public static final String KEY_ID = "_id";
    public static final String KEY_CACHE_KEY = "cache_key";
    public static final String KEY_JSON = "json";
    /** The apps in one row of a navigator's grid. */
    public static final int ROW_SIZE = 4;

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_CACHE_KEY + " TEXT, " + KEY_JSON + " TEXT)";

    public static void update(Context context, String key, List<AppDTO> apps) {
        // Deleting first keeps at most one row per key, so get's moveToFirst reads the only one.
        context.getContentResolver().delete(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, KEY_CACHE_KEY + " = ?", new String[]{key});
        ContentValues values = new ContentValues();
        values.put(KEY_CACHE_KEY, key);
        values.put(KEY_JSON, GsonHelper.toJson(apps));
        context.getContentResolver().insert(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, values);
    }

    /**
     * The group's apps, only its first grid row when firstRow is set; null for a null key or a
     * group never stored.
     */
    public static List<LaunchPadApp> get(Context context, String key, boolean firstRow) {
        if (key == null) {
            return null;
        }
        List<AppDTO> apps;
        try (Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, new String[]{KEY_JSON},
                KEY_CACHE_KEY + " = ?", new String[]{key}, null)) {
            // No row means the group was never stored, which is reported as null.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // The TypeToken carries the List<AppDTO> element type, which erasure would otherwise
            // lose.
            apps = GsonHelper.fromJson(cursor.getString(0), new TypeToken<List<AppDTO>>() {}.getType());
        }
        List<LaunchPadApp> result = new ArrayList<>();
        // A null parse result yields an empty list, not null.
        if (apps != null) {
            for (AppDTO app : apps) {
                // With firstRow set, a group of 10 apps stops after 4 and returns the first 4;
                // without it, all 10 are returned.
                if (firstRow && result.size() == ROW_SIZE) {
                    break;
                }
                result.add(new LaunchPadApp(app));
            }
        }
        return result;
    }
}
