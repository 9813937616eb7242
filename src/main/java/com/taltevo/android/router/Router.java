package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of zl:// urls. A path maps to an Activity, a Fragment (hosted by FragmentLaunch)
 * or a MethodInvoker; when a path is mapped twice, the last mapping wins. The url's query values,
 * typed by the route's ExtraTypes, are handed on as a Bundle. The app's route tables
 * (RouterMapping, RouterMapping_app) are mapped on the first open.
 */
public class Router {
    private static final String SCHEME = "zl";
    private static final String FRAGMENT_LAUNCH = "com.taltevo.android.base.FragmentLaunch";

    private static final Map<String, Mapping> MAPPINGS = new HashMap<>();
    private static boolean sMapped;

    public static void map(String path, Class<?> target, MethodInvoker invoker, ExtraTypes extraTypes) {
        MAPPINGS.put(path, new Mapping(target, invoker, extraTypes));
    }

    public static boolean open(Route route) {
        return open(route.context, route.url);
    }

    /**
     * Opens a zl:// url, or a route path without the scheme. Returns false for another scheme and
     * for a path that is not mapped.
     */
    public static boolean open(Context context, String url) {
        mapRouterMapping();
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            uri = Uri.parse(SCHEME + "://" + url);
        } else if (!SCHEME.equals(uri.getScheme())) {
            return false;
        }
        Mapping mapping = MAPPINGS.get(uri.getHost() + uri.getPath());
        if (mapping == null) {
            return false;
        }
        Bundle bundle = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            mapping.extraTypes.put(bundle, key, uri.getQueryParameter(key));
        }
        if (mapping.invoker != null) {
            mapping.invoker.invoke(context, bundle);
            return true;
        }
        Intent intent;
        if (Fragment.class.isAssignableFrom(mapping.target)) {
            intent = new Intent().setClassName(context, FRAGMENT_LAUNCH);
            intent.putExtras(bundle);
            intent.putExtra("fragmentName", mapping.target.getName());
            intent.putExtra("fragmentArgs", bundle);
        } else {
            intent = new Intent(context, mapping.target);
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private static synchronized void mapRouterMapping() {
        if (sMapped) {
            return;
        }
        sMapped = true;
        new RouterMapping().map();
        new RouterMapping_app().map();
    }

    private static class Mapping {
        final Class<?> target;
        final MethodInvoker invoker;
        final ExtraTypes extraTypes;

        Mapping(Class<?> target, MethodInvoker invoker, ExtraTypes extraTypes) {
            this.target = target;
            this.invoker = invoker;
            this.extraTypes = extraTypes;
        }
    }
}
