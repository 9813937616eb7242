package com.taltevo.android.volley.vendor;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.rest.RestResponseBase;

/**
 * Lets a helper class send requests through its host: the host queues them (call/cancel) and gets
 * their results, progress and activity results.
 */
public abstract class RequestHandler {
    protected final Activity mActivity;

    public RequestHandler(Activity activity) {
        mActivity = activity;
    }

    public abstract void call(Request request);

    public abstract void cancel(Request request);

    public abstract void onComplete(RestRequestBase request, RestResponseBase response);

    public abstract boolean onError(RestRequestBase request, int errorCode, String errorDescription);

    public abstract void progressHide();

    public abstract void progressShow();

    public abstract void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode);

    public interface OnRequestForResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
