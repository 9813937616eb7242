/*
 * Serves the app's cache from one SQLite database, cache.db, and uses each uri's last path segment
 * as the table name. The CacheUri paths and the cache classes' TABLE constants must therefore
 * match. The tables in CREATE_TABLES are made when the database file is first created. query ties
 * each cursor to its uri, and every write ends with notifyChange on that uri, so cursors and
 * ChangeNotifier observers hear of it.
 */
package com.taltevo.android.cache.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.AuthBuildingCache;
import com.taltevo.android.cache.AuthCommunityCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.StandardLaunchPadLayoutCache;
import com.taltevo.android.cache.TaskCache;
import com.taltevo.android.cache.TopicQueryFilterCache;

/**
 * The app's local cache: one SQLite table per content uri (its last path segment). Every write
 * notifies the uri's observers.
 */
public class CacheProvider extends ContentProvider {
    /**
     * Every CacheUri is built from this authority, so resolver calls with these uris reach this
     * provider.
     */
    public static final String AUTHORITY = "com.taltevo.android.cache";

    public static class CacheUri {
        /**
         * Each path is the cache class's TABLE, which the provider methods take from
         * getLastPathSegment as the table name.
         */
        public static final Uri CONTENT_POST = Uri.parse("content://" + AUTHORITY + "/" + PostCache.TABLE);
        public static final Uri CONTENT_ACTIVITY = Uri.parse("content://" + AUTHORITY + "/" + ActivityCache.TABLE);
        public static final Uri TOPIC_QUERY_FILTER = Uri.parse("content://" + AUTHORITY + "/" + TopicQueryFilterCache.TABLE);
        public static final Uri ADDRESS = Uri.parse("content://" + AUTHORITY + "/" + AddressCache.TABLE);
        public static final Uri AUTH_BUILDING = Uri.parse("content://" + AUTHORITY + "/" + AuthBuildingCache.TABLE);
        public static final Uri AUTH_COMMUNITY = Uri.parse("content://" + AUTHORITY + "/" + AuthCommunityCache.TABLE);
        public static final Uri LAUNCHPAD_APPS_CACHE = Uri.parse("content://" + AUTHORITY + "/" + LaunchPadAppsCache.TABLE);
        public static final Uri STANDARD_LAUNCHPAD_LAYOUT = Uri.parse("content://" + AUTHORITY + "/" + StandardLaunchPadLayoutCache.TABLE);
        public static final Uri TASK = Uri.parse("content://" + AUTHORITY + "/" + TaskCache.TABLE);
        // watched only: the group and message modules that write them are not in this source
        public static final Uri CONTENT_NGROUP = Uri.parse("content://" + AUTHORITY + "/ngroup");
        public static final Uri MESSAGE_SNAPSHOT = Uri.parse("content://" + AUTHORITY + "/message_snapshot");
    }

    /**
     * Executed in this order when cache.db is first created; a cache table must be listed here to
     * exist.
     */
    private static final String[] CREATE_TABLES = {
            PostCache.CREATE_TABLE,
            ActivityCache.CREATE_TABLE,
            TopicQueryFilterCache.CREATE_TABLE,
            AddressCache.CREATE_TABLE,
            AuthBuildingCache.CREATE_TABLE,
            AuthCommunityCache.CREATE_TABLE,
            LaunchPadAppsCache.CREATE_TABLE,
            StandardLaunchPadLayoutCache.CREATE_TABLE,
            TaskCache.CREATE_TABLE
    };

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // onCreate of the helper runs only when cache.db is first created, not on every start.
        mHelper = new SQLiteOpenHelper(getContext(), "cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // No database is opened yet; the helper opens cache.db on the first query or write.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = mHelper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the uri lets notifyChange on it, which every write here calls, reach content
        // observers of this cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mHelper.getWritableDatabase().insert(uri.getLastPathSegment(), null, values);
        notifyChange(uri);
        // The new row id is appended to the uri, e.g. a row id of 7 on the task uri gives
        // .../task/7.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // The whole batch runs in one transaction and sends one notification after it, not one per
        // row.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                db.insert(uri.getLastPathSegment(), null, value);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(uri);
        // This is the number of values given, not a count of rows the database accepted.
        return values.length;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().delete(uri.getLastPathSegment(), selection, selectionArgs);
        // Observers are notified even when no row matched the selection.
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().update(uri.getLastPathSegment(), values, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        // A null observer means no registered observer is treated as the source, so all of them
        // are notified.
        context.getContentResolver().notifyChange(uri, null);
    }
}
