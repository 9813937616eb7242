/*
 * Keeps one launchpad layout per request key as Gson JSON in the standard_launchpad_layout table,
 * reached through the content resolver. update writes the layout, and every reader goes through
 * the private get, which parses the first row for the key back into a LaunchPadLayoutDTO. Each
 * public getter then returns one field, or null when no row exists. getLayoutGroup also parses the
 * layout's own layout JSON to reach its groups.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;

import java.util.List;

/**
 * The last launchpad layout got for each request key.
 */
public class StandardLaunchPadLayoutCache {
    public static final String TABLE = "standard_launchpad_layout";
    public static final String KEY_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    /**
     * The schema puts no unique constraint on api_key; update keeps one row per key by deleting
     * the old row before it inserts the new one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_API_KEY + " TEXT, " + KEY_JSON + " TEXT)";

    /**
     * Stores the layout; a null layout (the server has no newer one) changes nothing. True when
     * the stored layout changed.
     */
    public static boolean update(Context context, String key, LaunchPadLayoutDTO dto) {
        if (dto == null) {
            return false;
        }
        String json = GsonHelper.toJson(dto);
        LaunchPadLayoutDTO old = get(context, key);
        // Comparing serialized JSON rather than objects means an identical layout leaves the row
        // and its observers untouched, and update returns false.
        if (old != null && GsonHelper.toJson(old).equals(json)) {
            return false;
        }
        // Delete and insert each notify observers of the uri, so a real change notifies them
        // twice.
        context.getContentResolver().delete(CacheProvider.CacheUri.STANDARD_LAUNCHPAD_LAYOUT, KEY_API_KEY + " = ?", new String[]{key});
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, key);
        values.put(KEY_JSON, json);
        context.getContentResolver().insert(CacheProvider.CacheUri.STANDARD_LAUNCHPAD_LAYOUT, values);
        return true;
    }

    public static Long getLaunchPadLayoutVersion(Context context, String key) {
        LaunchPadLayoutDTO dto = get(context, key);
        return dto == null ? null : dto.getVersionCode();
    }

    public static Long getLayoutId(Context context, String key) {
        LaunchPadLayoutDTO dto = get(context, key);
        return dto == null ? null : dto.getId();
    }

    public static String getLayoutBackgroundColor(Context context, String key) {
        LaunchPadLayoutDTO dto = get(context, key);
        return dto == null ? null : dto.getBgColor();
    }

    public static List<ItemGroupDTO> getLayoutGroup(Context context, String key) {
        LaunchPadLayoutDTO dto = get(context, key);
        LayoutJsonDTO layout = dto == null ? null : GsonHelper.fromJson(dto.getLayoutJson(), LayoutJsonDTO.class);
        return layout == null ? null : layout.getGroups();
    }

    private static LaunchPadLayoutDTO get(Context context, String key) {
        try (Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.STANDARD_LAUNCHPAD_LAYOUT, new String[]{KEY_JSON},
                KEY_API_KEY + " = ?", new String[]{key}, null)) {
            // A null cursor and a missing row both read as no layout.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return GsonHelper.fromJson(cursor.getString(0), LaunchPadLayoutDTO.class);
        }
    }
}
