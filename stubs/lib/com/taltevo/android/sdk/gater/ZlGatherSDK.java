package com.taltevo.android.sdk.gater;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data-gathering (analytics) SDK, a service not rebuilt here: it keeps the
 * config it was started with and the events tracked since, and sends nothing.
 */
public class ZlGatherSDK {
    public static ZlGatherConfig sConfig;
    public static final List<JSONObject> sTracked = new ArrayList<>();

    public static void init(Context context, ZlGatherConfig config) {
        sConfig = config;
    }

    public static void track(Context context, String eventName, JSONObject properties) {
        sTracked.add(properties);
    }

    public static void flush() {
        sTracked.clear();
    }

    public static void destory() {
        sConfig = null;
    }
}
