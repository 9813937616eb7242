package com.taltevo.android.app;

/**
 * Constant holder mixed into every BaseFragment.
 */
public interface Constant {
}
