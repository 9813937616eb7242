/*
 * Starts a WeakAsyncTask on the shared pool executor.
 */
package com.taltevo.android.volley.vendor.thread;

import android.os.AsyncTask;

public class ThreadUtil {

    @SafeVarargs
    public static <Params> void executeAsyncTask(WeakAsyncTask<Params, ?, ?, ?> task, Params... params) {
        // The pool lets several tasks run at once instead of one after another.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
