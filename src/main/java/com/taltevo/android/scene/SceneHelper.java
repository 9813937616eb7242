package com.taltevo.android.scene;

import android.content.Context;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * The user's current scene, whose token scopes what the backend serves.
 */
public class SceneHelper {
    private static final String PREF_NAME = "scene";
    private static final String KEY_TOKEN = "token";

    public static String getToken() {
        return ModuleApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
