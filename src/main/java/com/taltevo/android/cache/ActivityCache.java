package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;

/**
 * Activities of each list, stored under the api key of the request that fetched them.
 */
public class ActivityCache {
    public static final String TABLE = "activity";
    public static final String KEY_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_ACTIVITY_ID = "activity_id";
    public static final String KEY_JSON = "json";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_API_KEY + " TEXT, " + KEY_ACTIVITY_ID + " INTEGER, " + KEY_JSON + " TEXT)";

    /**
     * Takes the activity off the list stored under the key.
     */
    public static void deleteByApiKey(Context context, String apiKey, ActivityDTO activity) {
        context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_ACTIVITY, KEY_API_KEY + " = ? AND " + KEY_ACTIVITY_ID + " = ?",
                new String[]{apiKey, String.valueOf(activity.getId())});
    }

    /**
     * Stores the activity's new state in every list that holds it.
     */
    public static void updateItem(Context context, ActivityDTO activity) {
        ContentValues values = new ContentValues();
        values.put(KEY_JSON, GsonHelper.toJson(activity));
        context.getContentResolver().update(CacheProvider.CacheUri.CONTENT_ACTIVITY, values, KEY_ACTIVITY_ID + " = ?",
                new String[]{String.valueOf(activity.getId())});
    }
}
