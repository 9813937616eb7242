package com.taltevo.android.volley.vendor.impl;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.taltevo.android.volley.framwork.Request;

/**
 * The app's one request queue. Requests are tagged with their sender, so that all of a sender's
 * requests can be cancelled at once.
 */
public class RestRequestManager {
    private static RequestQueue sQueue;

    private static synchronized RequestQueue queue() {
        if (sQueue == null) {
            sQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            sQueue.start();
        }
        return sQueue;
    }

    public static void addRequest(Request request, Object tag) {
        request.setTag(tag);
        queue().add(request);
    }

    public static void cancelRequest(Request request) {
        if (request != null) {
            request.cancel();
        }
    }

    public static synchronized void cancelAll(Object tag) {
        if (sQueue != null && tag != null) {
            sQueue.cancelAll(tag);
        }
    }
}
