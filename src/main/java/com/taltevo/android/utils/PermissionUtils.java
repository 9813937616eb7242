package com.taltevo.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * Runtime permissions the app asks for, and the note shown when one is refused.
 */
public class PermissionUtils {
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};

    public static boolean hasPermissionForCamera(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Tells the user the app needs the permission asked for with this request code.
     */
    public static void showPermissionDialog(int appNameResId, Activity activity, int requestCode) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.permission_refused, activity.getString(appNameResId)))
                .setPositiveButton(R.string.known, null)
                .show();
    }
}
