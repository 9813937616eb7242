package com.taltevo.android.nirvana.base;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The base of the nirvana screens: the app's base activity.
 */
public class BaseActivity extends BaseFragmentActivity {
}
