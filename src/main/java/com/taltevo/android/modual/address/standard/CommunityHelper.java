/*
 * Reads the chosen community from the private "community" preferences, where its id and its JSON
 * model sit under separate keys. It also keeps a registry of change listeners.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.WeakHashMap;

/**
 * The user's current community.
 */
public class CommunityHelper {
    private static final String PREF_NAME = "community";
    private static final String KEY_ID = "id";
    private static final String KEY_CURRENT = "current";

    /**
     * Weak keys let a registered listener be garbage-collected without being removed; the Void
     * values are always null.
     */
    public static WeakHashMap<OnCommunityChangedListener, Void> mOnCommunityChangedListener = new WeakHashMap<>();

    /**
     * Null while no community is chosen.
     */
    public static Long getCommunityId() {
        SharedPreferences pref = ModuleApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // contains() is checked first because getLong needs a default, and a stored id of 0 must
        // stay distinct from no id at all.
        return pref.contains(KEY_ID) ? pref.getLong(KEY_ID, 0L) : null;
    }

    /**
     * Null while no community is chosen.
     */
    public static CommunityModel getCurrent() {
        String json = ModuleApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_CURRENT, null);
        return GsonHelper.fromJson(json, CommunityModel.class);
    }

    public static void addOnCommunityChangedListener(OnCommunityChangedListener listener) {
        // Adding the same listener twice keeps one entry, since map keys are unique.
        mOnCommunityChangedListener.put(listener, null);
    }

    public static void removeOnCommunityChangedListener(OnCommunityChangedListener listener) {
        mOnCommunityChangedListener.remove(listener);
    }

    public interface OnCommunityChangedListener {
        void onCommunityChanged();
    }
}
