/*
 * Builds a url from a path and ordered query parameters and pairs it with the Context that opens
 * it; the private constructor leaves Builder as the only way to make one.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A route url with the context that opens it, for Router.open(Route).
 */
public class Route {
    final Context context;
    final String url;

    private Route(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static class Builder {
        private final Context context;
        /**
         * A LinkedHashMap keeps the params in call order; a repeated key keeps its first position
         * but takes the last value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private String path;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder withParam(String key, Object value) {
            // String.valueOf turns null into "null"; 42L becomes "42".
            params.put(key, String.valueOf(value));
            return this;
        }

        public Route build() {
            // A query already in the path is kept, and the params are appended and encoded after
            // it; Uri.parse throws if path was never set.
            Uri.Builder uri = Uri.parse(path).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                uri.appendQueryParameter(param.getKey(), param.getValue());
            }
            return new Route(context, uri.build().toString());
        }
    }
}
