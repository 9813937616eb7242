/*
 * Caches building lists per request so that search-as-you-type runs locally. updateAll replaces
 * only the rows under one api key and stores each building's name in its own column beside its
 * full JSON. searchBuilding filters that key's rows with LIKE on the name and rebuilds the DTOs
 * from the JSON.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.BuildingDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The buildings of each building list, stored under the api key of the request that fetched them,
 * so that typing filters them without asking the server again.
 */
public class AuthBuildingCache {
    public static final String TABLE = "auth_building";
    public static final String KEY_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_NAME = "name";
    public static final String KEY_JSON = "json";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_API_KEY + " TEXT, " + KEY_NAME + " TEXT, " + KEY_JSON + " TEXT)";

    public static void updateAll(Context context, String apiKey, List<BuildingDTO> buildings) {
        // Only rows of this api key are removed, so lists cached for other requests are kept.
        context.getContentResolver().delete(CacheProvider.CacheUri.AUTH_BUILDING, KEY_API_KEY + " = ?", new String[]{apiKey});
        if (buildings == null || buildings.isEmpty()) {
            return;
        }
        ContentValues[] rows = new ContentValues[buildings.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put(KEY_API_KEY, apiKey);
            // The name is copied to its own column because searchBuilding filters on it.
            rows[i].put(KEY_NAME, buildings.get(i).getBuildingName());
            rows[i].put(KEY_JSON, GsonHelper.toJson(buildings.get(i)));
        }
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.AUTH_BUILDING, rows);
    }

    /**
     * The buildings stored under the key whose name holds the keyword (all of them for an empty one).
     */
    public static List<BuildingDTO> searchBuilding(Context context, String apiKey, String keyword) {
        List<BuildingDTO> buildings = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.AUTH_BUILDING, new String[]{KEY_JSON},
                KEY_API_KEY + " = ? AND " + KEY_NAME + " LIKE ?", new String[]{apiKey, "%" + keyword + "%"}, KEY_ID)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is the JSON, the only column projected.
                buildings.add(GsonHelper.fromJson(cursor.getString(0), BuildingDTO.class));
            }
        }
        return buildings;
    }
}
