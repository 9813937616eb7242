package com.taltevo.android.vendor.module.accesscontrol.customization.model;

import java.io.Serializable;

/**
 * A Wanglong elevator reader found nearby.
 */
public class WanglongDevice implements Serializable {
}
