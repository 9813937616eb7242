/*
 * Holds the QR keys saved for one user id, plus an intro URL. QRFragment shows getDataList from
 * the loaded cache before the server answers.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.model;

import java.util.ArrayList;

/**
 * QR keys cached for one user, with the page that explains them.
 */
public class QrkeyCache {
    private ArrayList<QrKey> dataList;
    private long userId;
    private String introUrl;

    public ArrayList<QrKey> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<QrKey> dataList) {
        this.dataList = dataList;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }
}
