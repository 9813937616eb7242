package com.taltevo.android.router;

/**
 * A set of routes. map() registers each of them with Router.map.
 */
public abstract class BaseRouterMapping {
    public abstract void map();
}
