/*
 * Caches community search results per request, so later keystrokes filter locally instead of
 * calling the server. updateAll swaps out the rows of one api key, storing each community's name
 * for matching and its full JSON for rebuilding. searchCommunity reads back that key's rows whose
 * name contains the keyword.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityDoc;

import java.util.ArrayList;
import java.util.List;

/**
 * The communities of each community search, stored under the api key of the request that fetched
 * them, so that typing filters them without asking the server again.
 */
public class AuthCommunityCache {
    public static final String TABLE = "auth_community";
    public static final String KEY_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_NAME = "name";
    public static final String KEY_JSON = "json";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_API_KEY + " TEXT, " + KEY_NAME + " TEXT, " + KEY_JSON + " TEXT)";

    public static void updateAll(Context context, String apiKey, List<CommunityDoc> communities) {
        // Clears just this key's rows before inserting, so repeating a search replaces its old
        // results and leaves other searches alone.
        context.getContentResolver().delete(CacheProvider.CacheUri.AUTH_COMMUNITY, KEY_API_KEY + " = ?", new String[]{apiKey});
        if (communities == null || communities.isEmpty()) {
            return;
        }
        ContentValues[] rows = new ContentValues[communities.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put(KEY_API_KEY, apiKey);
            // The name column exists only for the LIKE filter in searchCommunity.
            rows[i].put(KEY_NAME, communities.get(i).getName());
            rows[i].put(KEY_JSON, GsonHelper.toJson(communities.get(i)));
        }
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.AUTH_COMMUNITY, rows);
    }

    /**
     * The communities stored under the key whose name holds the keyword (all of them for an empty
     * one).
     */
    public static List<CommunityDoc> searchCommunity(Context context, String apiKey, String keyword) {
        List<CommunityDoc> communities = new ArrayList<>();
        // The pattern is %keyword%, so "park" matches "Green Park Estate", and an empty keyword
        // returns every row of the key with a non-null name. % and _ typed by the user act as
        // wildcards. Sorting by the autoincrement id keeps the stored order.
        try (Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.AUTH_COMMUNITY, new String[]{KEY_JSON},
                KEY_API_KEY + " = ? AND " + KEY_NAME + " LIKE ?", new String[]{apiKey, "%" + keyword + "%"}, KEY_ID)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is KEY_JSON, the only column requested.
                communities.add(GsonHelper.fromJson(cursor.getString(0), CommunityDoc.class));
            }
        }
        return communities;
    }
}
