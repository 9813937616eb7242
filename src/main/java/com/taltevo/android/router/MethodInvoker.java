package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Callback of a route that opens through code instead of a mapped class. The bundle holds the
 * url's query values, typed by the route's ExtraTypes.
 */
public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
