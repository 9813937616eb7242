package com.taltevo.android.modual.address.standard;

import android.content.Context;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.WeakHashMap;

/**
 * The user's current address, kept as JSON in the private "shared_address" preferences, and the
 * screens that follow it.
 */
public class AddressHelper {
    public static final String SANDBOX = "shared_address";
    public static final String KEY = "current_address";

    public static WeakHashMap<OnAddressChangedListener, Void> mOnAddressChangedListener = new WeakHashMap<>();

    /**
     * Null when no address is stored.
     */
    public static AddressModel getCurrent() {
        String json = ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getString(KEY, null);
        return GsonHelper.fromJson(json, AddressModel.class);
    }

    public static void addAddressListener(OnAddressChangedListener listener) {
        mOnAddressChangedListener.put(listener, null);
    }

    public static void removeAddressListener(OnAddressChangedListener listener) {
        mOnAddressChangedListener.remove(listener);
    }

    public interface OnAddressChangedListener {
        void onAddressChanged();
    }
}
