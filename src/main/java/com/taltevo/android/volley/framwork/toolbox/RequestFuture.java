/*
 * Blocking future for one request that forwards every call to a Volley RequestFuture. The same
 * object is passed as both the success and the error listener, and a caller blocks on get until
 * one of them fires.
 */
package com.taltevo.android.volley.framwork.toolbox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A blocking result of a request: both its listener and its error listener. Hands on to Volley's
 * RequestFuture.
 */
public class RequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {
    /**
     * The single delegate, created with the wrapper; every Future and listener method acts on it.
     */
    private final com.android.volley.toolbox.RequestFuture<T> future = com.android.volley.toolbox.RequestFuture.newFuture();

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<>();
    }

    private RequestFuture() {
    }

    /**
     * Cancelling only marks the delegate; a thread blocked in get is not woken by this call.
     */
    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    /**
     * Completes the delegate, releasing any thread waiting in get with this value.
     */
    @Override
    public void onResponse(T response) {
        future.onResponse(response);
    }

    /**
     * The delegate's get then throws an ExecutionException that wraps this error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        future.onErrorResponse(error);
    }
}
