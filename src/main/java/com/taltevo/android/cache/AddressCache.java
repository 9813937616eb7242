/*
 * Keeps a local table of the user's addresses for reading without the network. updateAll wipes the
 * table and bulk-inserts one row per DTO, copying the fields that are filtered on into columns and
 * the whole DTO into a JSON column. Every read goes through query, which turns each cursor row
 * into an AddressModel via build. getSupportWorkBenchValidAddresses adds a filter on type, status
 * and workbench flag.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses (families and organizations), one row each, as the last sync left them.
 */
public final class AddressCache {
    public static final String TABLE = "address";
    public static final String KEY_ID = "_id";
    public static final String KEY_ADDRESS_ID = "id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";
    public static final String KEY_DISPLAY_NAME = "display_name";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_STATUS = "status";
    public static final String KEY_MANAGER_FLAG = "manager_flag";
    public static final String KEY_WORKPLATFORM_FLAG = "workplatform_flag";
    /**
     * Keeps the whole DTO as JSON, so fields without a column of their own are still available.
     */
    public static final String KEY_ADDRESS_JSON = "address_json";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_ADDRESS_ID + " INTEGER, " + KEY_TYPE + " INTEGER, " + KEY_NAME + " TEXT, " + KEY_DISPLAY_NAME + " TEXT, "
            + KEY_AVATAR_URL + " TEXT, " + KEY_STATUS + " INTEGER, " + KEY_MANAGER_FLAG + " INTEGER, "
            + KEY_WORKPLATFORM_FLAG + " INTEGER, " + KEY_ADDRESS_JSON + " TEXT)";

    public static final String[] PROJECTION = {KEY_ID, KEY_ADDRESS_ID, KEY_TYPE, KEY_NAME, KEY_DISPLAY_NAME, KEY_AVATAR_URL,
            KEY_STATUS, KEY_MANAGER_FLAG, KEY_WORKPLATFORM_FLAG, KEY_ADDRESS_JSON};

    private AddressCache() {
    }

    /**
     * Replaces every cached address with the given ones.
     */
    public static void updateAll(Context context, List<AddressUserDTO> addresses) {
        // Delete comes first, so a null or empty list leaves the table empty rather than keeping
        // stale rows.
        context.getContentResolver().delete(CacheProvider.CacheUri.ADDRESS, null, null);
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        // One row per address, inserted in list order through a single bulkInsert call.
        ContentValues[] rows = new ContentValues[addresses.size()];
        for (int i = 0; i < rows.length; i++) {
            AddressUserDTO dto = addresses.get(i);
            rows[i] = new ContentValues();
            rows[i].put(KEY_ADDRESS_ID, dto.getId());
            rows[i].put(KEY_TYPE, dto.getType());
            rows[i].put(KEY_NAME, dto.getName());
            rows[i].put(KEY_DISPLAY_NAME, dto.getDisplayName());
            rows[i].put(KEY_AVATAR_URL, dto.getAvatarUrl());
            rows[i].put(KEY_STATUS, dto.getStatus());
            rows[i].put(KEY_MANAGER_FLAG, dto.getManagerFlag());
            rows[i].put(KEY_WORKPLATFORM_FLAG, dto.getWorkplatformFlag());
            rows[i].put(KEY_ADDRESS_JSON, GsonHelper.toJson(dto));
        }
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.ADDRESS, rows);
    }

    /**
     * The model of the cursor's current row (a cursor over PROJECTION).
     */
    public static AddressModel build(Cursor cursor) {
        AddressModel model = new AddressModel();
        // Columns are looked up by name, so any cursor whose projection holds these columns works.
        // A missing column throws IllegalArgumentException.
        model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(KEY_ADDRESS_ID)));
        // The stored int is narrowed back to the byte the model holds.
        model.setType((byte) cursor.getInt(cursor.getColumnIndexOrThrow(KEY_TYPE)));
        model.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
        model.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISPLAY_NAME)));
        model.setAvatarUrl(cursor.getString(cursor.getColumnIndexOrThrow(KEY_AVATAR_URL)));
        model.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STATUS)));
        model.setManagerFlag((byte) cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MANAGER_FLAG)));
        model.setWorkplatformFlag((byte) cursor.getInt(cursor.getColumnIndexOrThrow(KEY_WORKPLATFORM_FLAG)));
        model.setAddressJson(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS_JSON)));
        return model;
    }

    /**
     * The cached address with this family or organization id, or null.
     */
    public static AddressModel getAddressById(Context context, long id) {
        // If several rows share the id, the first one the provider returns wins.
        List<AddressModel> models = query(context, KEY_ADDRESS_ID + " = ?", new String[]{String.valueOf(id)}, null);
        return models.isEmpty() ? null : models.get(0);
    }

    public static List<AddressModel> getAll(Context context, String sortOrder) {
        return query(context, null, null, sortOrder);
    }

    /**
     * The organizations the user is an active member of whose workbench is not switched off.
     */
    public static List<AddressModel> getSupportWorkBenchValidAddresses(Context context) {
        // The selection arguments are bound as text, but the columns have INTEGER affinity, so
        // SQLite compares them as numbers. A row whose workbench flag column is NULL fails the !=
        // test and is left out.
        return query(context, KEY_TYPE + " = ? AND " + KEY_STATUS + " = ? AND " + KEY_WORKPLATFORM_FLAG + " != ?",
                new String[]{String.valueOf(AddressUserType.ORGANIZATION.getCode()), String.valueOf(GroupMemberStatus.ACTIVE.getCode()),
                        String.valueOf(TrueOrFalseFlag.FALSE.getCode())}, null);
    }

    /**
     * Builds the full model list only to count it.
     */
    public static int getSupportWorkBenchValidAddressCount(Context context) {
        return getSupportWorkBenchValidAddresses(context).size();
    }

    private static List<AddressModel> query(Context context, String selection, String[] selectionArgs, String sortOrder) {
        List<AddressModel> models = new ArrayList<>();
        // Try-with-resources closes the cursor, and it accepts a null cursor. A null from the
        // provider just yields an empty list.
        try (Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.ADDRESS, PROJECTION, selection, selectionArgs, sortOrder)) {
            while (cursor != null && cursor.moveToNext()) {
                models.add(build(cursor));
            }
        }
        return models;
    }
}
