package com.taltevo.android.volley.framwork;

import com.android.volley.Response;

/**
 * The app's queue item: Volley's Request, which does the HTTP work.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    public Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }
}
