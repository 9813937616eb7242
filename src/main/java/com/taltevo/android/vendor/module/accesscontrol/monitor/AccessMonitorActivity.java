package com.taltevo.android.vendor.module.accesscontrol.monitor;

import com.taltevo.android.vendor.module.accesscontrol.PlainScreenActivity;

/**
 * Door monitoring, the access-control3 route's screen (a screen not in this source).
 */
public class AccessMonitorActivity extends PlainScreenActivity {
}
