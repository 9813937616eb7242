/*
 * HTTP request built from a RestRequestBase: the method and url are read once in the constructor,
 * and the body comes from the command. On the network thread it decodes the answer with the
 * charset from its headers, parses it into the response class, stores it on the RestRequestBase
 * and runs onBackgroundResult. Only then is the result delivered. An envelope whose errorCode is
 * set and is not 200 becomes a RestError, and error responses with such an envelope are mapped the
 * same way.
 */
package com.taltevo.android.volley.vendor.impl;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.nio.charset.Charset;

/**
 * The HTTP request of a RestRequestBase: sends its command, parses the answer into its response
 * class, and on the network thread stores it and runs onBackgroundResult. An answer whose
 * errorCode is not 200 is an error.
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * Fifteen seconds for each attempt.
     */
    private static final int TIMEOUT_MS = 15000;

    private final RestRequestBase restRequest;
    private final Response.Listener<T> listener;

    public GsonRequest(RestRequestBase restRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The url is fixed here, so later changes to the api, method or command do not affect this
        // request.
        super(restRequest.getMethod(), restRequest.getUrl(), errorListener);
        this.restRequest = restRequest;
        this.listener = listener;
        // Answers are never kept in Volley's cache.
        setShouldCache(false);
        // Zero retries with backoff multiplier 1: one attempt that fails after 15000 ms.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return restRequest.getBody();
    }

    /**
     * Runs on Volley's network thread; the checks below are applied in order.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        RestResponseBase restResponse;
        try {
            restResponse = parse(response);
        } catch (RuntimeException e) {
            // A Gson failure such as malformed JSON is reported as a ParseError.
            return Response.error(new ParseError(e));
        }
        if (restResponse == null) {
            // An empty body parses to null and ends here.
            return Response.error(new ParseError(response));
        }
        // A missing errorCode counts as success; for example, 500 becomes a RestError, while 200
        // or null passes through.
        if (restResponse.getErrorCode() != null && restResponse.getErrorCode() != RestResponseBase.SUCCESS) {
            return Response.error(new RestError(restResponse));
        }
        // Stored before delivery, so the callback on the main thread already sees the response.
        restRequest.setRestResponse(restResponse);
        restRequest.onBackgroundResult();
        return Response.success((T) restResponse, null);
    }

    /**
     * Builds a RestError only when the body parses and carries an errorCode; otherwise Volley's
     * error passes through unchanged.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        // an HTTP error status may still carry the envelope with the server's code and text
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                RestResponseBase restResponse = parse(error.networkResponse);
                if (restResponse != null && restResponse.getErrorCode() != null) {
                    return new RestError(restResponse);
                }
            } catch (RuntimeException ignored) {
            }
        }
        return error;
    }

    private RestResponseBase parse(NetworkResponse response) {
        // The charset comes from the Content-Type header, with UTF-8 as the default.
        String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
        return GsonHelper.fromJson(json, restRequest.getResponseClazz());
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on the main thread unless the request was cancelled.
        listener.onResponse(response);
    }

    /**
     * An answer with the server's error code and text.
     */
    public static class RestError extends VolleyError {
        private final int errorCode;
        private final String errorDescription;

        /**
         * Callers build this only after checking that errorCode is not null, because the unboxing
         * below would fail on null.
         */
        public RestError(RestResponseBase response) {
            super(response.getErrorDescription());
            errorCode = response.getErrorCode();
            errorDescription = response.getErrorDescription();
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorDescription() {
            return errorDescription;
        }
    }
}
