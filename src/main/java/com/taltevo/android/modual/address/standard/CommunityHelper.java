package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * The user's current community.
 */
public class CommunityHelper {
    private static final String PREF_NAME = "community";
    private static final String KEY_ID = "id";

    /**
     * Null while no community is chosen.
     */
    public static Long getCommunityId() {
        SharedPreferences pref = ModuleApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.contains(KEY_ID) ? pref.getLong(KEY_ID, 0L) : null;
    }
}
