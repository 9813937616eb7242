/*
 * Holds six int flags for the access-control entry. They are filled from route bundle values and
 * cached as JSON; 1 means on, and the default 0 means off.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.model;

/**
 * The opening methods and options the access-control entry offers; 1 = on.
 */
public class AccessCapability {
    /**
     * With Gson's default naming, these field names become the JSON keys, so renaming a field
     * changes the cached JSON.
     */
    private int isSupportSmart;
    private int isSupportQR;
    /**
     * Filled from the route key isSupportKeyShowing, not from a key of its own name.
     */
    private int isShowMyKey;
    private int isHighlight;
    private int isSupportLongRange;
    private int isSupportFace;

    public int getIsSupportSmart() {
        return isSupportSmart;
    }

    public void setIsSupportSmart(int isSupportSmart) {
        this.isSupportSmart = isSupportSmart;
    }

    public int getIsSupportQR() {
        return isSupportQR;
    }

    public void setIsSupportQR(int isSupportQR) {
        this.isSupportQR = isSupportQR;
    }

    public int getIsShowMyKey() {
        return isShowMyKey;
    }

    public void setIsShowMyKey(int isShowMyKey) {
        this.isShowMyKey = isShowMyKey;
    }

    public int getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(int isHighlight) {
        this.isHighlight = isHighlight;
    }

    public int getIsSupportLongRange() {
        return isSupportLongRange;
    }

    public void setIsSupportLongRange(int isSupportLongRange) {
        this.isSupportLongRange = isSupportLongRange;
    }

    public int getIsSupportFace() {
        return isSupportFace;
    }

    public void setIsSupportFace(int isSupportFace) {
        this.isSupportFace = isSupportFace;
    }
}
