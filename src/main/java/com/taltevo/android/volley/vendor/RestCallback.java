package com.taltevo.android.volley.vendor;

import com.taltevo.rest.RestResponseBase;

/**
 * Result of a request, on the main thread: the state changes to RUNNING when the request is made,
 * then to DONE or QUIT, then onRestComplete or onRestError. An error for which onRestError returns
 * false is shown to the user.
 */
public interface RestCallback {

    boolean onRestComplete(RestRequestBase request, RestResponseBase response);

    boolean onRestError(RestRequestBase request, int errCode, String errDesc);

    void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
