/*
 * Mutable holder tying a long user id to a list of DefaultFloor entries, readable through the
 * public fields or the accessors.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.tikong.model;

import java.util.List;

public class DefaultModel {

    public long userId;
    public List<DefaultFloor> list;

    public List<DefaultFloor> getList() {
        return list;
    }

    public void setList(List<DefaultFloor> list) {
        this.list = list;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
