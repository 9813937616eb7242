package com.taltevo.android.vendor.module.accesscontrol;

/**
 * A request's state with its data, as LiveData hands it to a screen.
 */
public class Resource<T> {
    private final Status status;
    private final T data;

    public Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
