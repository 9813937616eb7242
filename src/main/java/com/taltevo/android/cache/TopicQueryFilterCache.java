/*
 * Caches the topic filters of each scene token as one JSON row in the topic_query_filter table.
 * updateAll replaces the row whole through the content resolver, which notifies observers of the
 * uri, and get parses the row back into a list.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.List;

/**
 * The topic filters of each scene.
 */
public class TopicQueryFilterCache {
    public static final String TABLE = "topic_query_filter";
    public static final String KEY_ID = "_id";
    public static final String KEY_SCENE_TOKEN = "scene_token";
    public static final String KEY_JSON = "json";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_SCENE_TOKEN + " TEXT, " + KEY_JSON + " TEXT)";

    public static void updateAll(Context context, String sceneToken, List<TopicFilterDTO> filters) {
        // Deleting the token's row first keeps one row per scene for get to read.
        context.getContentResolver().delete(CacheProvider.CacheUri.TOPIC_QUERY_FILTER, KEY_SCENE_TOKEN + " = ?", new String[]{sceneToken});
        ContentValues values = new ContentValues();
        values.put(KEY_SCENE_TOKEN, sceneToken);
        values.put(KEY_JSON, GsonHelper.toJson(filters));
        context.getContentResolver().insert(CacheProvider.CacheUri.TOPIC_QUERY_FILTER, values);
    }

    /**
     * The scene's filters, or null when none are stored.
     */
    public static List<TopicFilterDTO> get(Context context, String sceneToken) {
        try (Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.TOPIC_QUERY_FILTER, new String[]{KEY_JSON},
                KEY_SCENE_TOKEN + " = ?", new String[]{sceneToken}, null)) {
            // Unlike TaskCache.get, an absent row gives null rather than an empty list, so callers
            // must check for it.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // The TypeToken gives Gson the list's element type, so the items come back as
            // TopicFilterDTO.
            return GsonHelper.fromJson(cursor.getString(0), new TypeToken<List<TopicFilterDTO>>() {}.getType());
        }
    }
}
