package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

/**
 * Posts of each list, stored under the api key of the request that fetched them.
 */
public class PostCache {
    public static final String TABLE = "post";
    public static final String KEY_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_POST_ID = "post_id";
    public static final String KEY_CREATE_TIME = "create_time";
    public static final String KEY_JSON = "json";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_API_KEY + " TEXT, " + KEY_POST_ID + " INTEGER, " + KEY_CREATE_TIME + " INTEGER, " + KEY_JSON + " TEXT)";

    public static final String[] PROJECTION = {KEY_ID, KEY_API_KEY, KEY_POST_ID, KEY_CREATE_TIME, KEY_JSON};

    /**
     * Replaces the list stored under the key (a first page).
     */
    public static void updateAll(Context context, String apiKey, List<PostDTO> posts) {
        context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_POST, KEY_API_KEY + " = ?", new String[]{apiKey});
        incrementUpdate(context, apiKey, posts);
    }

    /**
     * Adds a later page to the list stored under the key; a post already there is replaced.
     */
    public static void incrementUpdate(Context context, String apiKey, List<PostDTO> posts) {
        if (posts == null || posts.isEmpty()) {
            return;
        }
        ContentValues[] rows = new ContentValues[posts.size()];
        for (int i = 0; i < rows.length; i++) {
            PostDTO post = posts.get(i);
            context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_POST, KEY_API_KEY + " = ? AND " + KEY_POST_ID + " = ?",
                    new String[]{apiKey, String.valueOf(post.getId())});
            rows[i] = new ContentValues();
            rows[i].put(KEY_API_KEY, apiKey);
            rows[i].put(KEY_POST_ID, post.getId());
            rows[i].put(KEY_CREATE_TIME, post.getCreateTime());
            rows[i].put(KEY_JSON, GsonHelper.toJson(post));
        }
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.CONTENT_POST, rows);
    }

    /**
     * Takes one post off the list stored under the key.
     */
    public static void deleteItemBySence(Context context, String apiKey, Long postId) {
        context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_POST, KEY_API_KEY + " = ? AND " + KEY_POST_ID + " = ?",
                new String[]{apiKey, String.valueOf(postId)});
    }
}
