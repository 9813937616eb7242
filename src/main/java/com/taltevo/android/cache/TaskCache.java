/*
 * Caches a task list per api key as one JSON row in the task table. updateAll replaces the row
 * whole and get reads it back. Both go through the content resolver, so each updateAll notifies
 * observers of the task uri.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generaltask.GeneralTaskDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The first page of each task list, under its request's api key.
 */
public class TaskCache {
    public static final String TABLE = "task";
    public static final String KEY_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_API_KEY + " TEXT, " + KEY_JSON + " TEXT)";

    public static void updateAll(Context context, String apiKey, List<GeneralTaskDTO> tasks) {
        // Removing the key's old row first leaves one row for get to find; an empty list is stored
        // too, so get later returns it empty.
        context.getContentResolver().delete(CacheProvider.CacheUri.TASK, KEY_API_KEY + " = ?", new String[]{apiKey});
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(tasks));
        context.getContentResolver().insert(CacheProvider.CacheUri.TASK, values);
    }

    /**
     * The stored tasks; an empty list when none are stored.
     */
    public static List<GeneralTaskDTO> get(Context context, String apiKey) {
        List<GeneralTaskDTO> tasks = null;
        try (Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.TASK, new String[]{KEY_JSON},
                KEY_API_KEY + " = ?", new String[]{apiKey}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The TypeToken carries the element type, so Gson builds GeneralTaskDTO items
                // rather than generic maps.
                tasks = GsonHelper.fromJson(cursor.getString(0), new TypeToken<List<GeneralTaskDTO>>() {}.getType());
            }
        }
        // A missing row and JSON that parses to null both yield a new empty list, so callers never
        // get null.
        return tasks == null ? new ArrayList<GeneralTaskDTO>() : tasks;
    }
}
