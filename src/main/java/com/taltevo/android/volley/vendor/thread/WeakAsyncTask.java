/*
 * AsyncTask that keeps only a weak reference to its target, so a running task does not hold the
 * target in memory. The platform step methods are final and pass the target to the overloads that
 * subclasses implement.
 */
package com.taltevo.android.volley.vendor.thread;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask that holds its target weakly and hands it to each step (null once it is gone).
 */
public abstract class WeakAsyncTask<Params, Progress, Result, Target> extends AsyncTask<Params, Progress, Result> {
    /**
     * Read again at each step, so later steps may see null after the target has been collected.
     */
    private final WeakReference<Target> mTarget;

    public WeakAsyncTask(Target target) {
        mTarget = new WeakReference<>(target);
    }

    /**
     * Final, so subclasses must use the overloads that take the target.
     */
    @Override
    protected final void onPreExecute() {
        onPreExecute(mTarget.get());
    }

    @Override
    protected final Result doInBackground(Params... params) {
        // Runs on the worker thread, and the target may be null here.
        return doInBackground(mTarget.get(), params);
    }

    @Override
    protected final void onPostExecute(Result result) {
        onPostExecute(mTarget.get(), result);
    }

    public void onPreExecute(Target target) {
    }

    public abstract Result doInBackground(Target target, Params... params);

    public void onPostExecute(Target target, Result result) {
    }
}
