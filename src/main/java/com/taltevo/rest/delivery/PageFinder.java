package com.taltevo.rest.delivery;

import com.taltevo.util.StringHelper;

/**
 * One page of T items.
 */
public class PageFinder<T> {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
