/*
 * Builds a url by appending query parameters to a base string. Each withParam call changes the
 * same Route and returns it, so calls chain until build.
 */
package com.taltevo.utils;

import android.net.Uri;

/**
 * Builds route url strings, e.g. for a QR code.
 */
public class Action2Router {

    public static class Route {
        private final StringBuilder url;

        public Route(String url) {
            this.url = new StringBuilder(url);
        }

        public Route withParam(String key, Long value) {
            // Picks '?' if the url has no '?' yet and '&' otherwise, so a base that already has a
            // query gets '&'. Only the value goes through Uri.encode; the key is appended as
            // given. For example, new Route("a").withParam("id", 5L) builds a?id=5, and a null
            // value becomes the text null.
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(key).append('=')
                    .append(Uri.encode(String.valueOf(value)));
            return this;
        }

        public String build() {
            return url.toString();
        }
    }
}
