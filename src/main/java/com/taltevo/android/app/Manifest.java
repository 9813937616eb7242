/*
 * Permission name strings kept as constants; each one embeds the same application id that
 * BuildConfig declares, but at a different position in the string.
 */
package com.taltevo.android.app;

public final class Manifest {
   public static final class permission {
    public static final String C2D_MESSAGE="com.taltevo.android.chuangjihe.permission.C2D_MESSAGE";
    /** 小米推送 **/
    public static final String MIPUSH_RECEIVE="com.taltevo.android.chuangjihe.permission.MIPUSH_RECEIVE";
    /**
     * Unlike the two entries above it, the id here is followed by .push before .permission.
     */
    public static final String MESSAGE="com.taltevo.android.chuangjihe.push.permission.MESSAGE";
    /** 个推 service **/
    public static final String chuangjihe="getui.permission.GetuiService.com.taltevo.android.chuangjihe";
}
}
