/*
 * Carries a selected ChooseModel and its list position, reachable through public fields or final
 * getters and setters.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.event;

import com.taltevo.android.vendor.module.accesscontrol.adminside.model.ChooseModel;

/**
 * Description: 选择事件
 */
public final class ChooseEvent {
    /**
     * Starts at 0, so a listener that reads an event whose position was never set gets the first
     * position rather than null.
     */
    public Integer position = 0;

    public ChooseModel chooseModel;

    public final Integer getPosition() {
        return this.position;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * @return 当前选择的小区
     */
    public final ChooseModel getChooseModel() {
        return this.chooseModel;
    }

    /**
     * @param model 当前选择的小区
     */
    public final void setChooseModel(ChooseModel model) {
        this.chooseModel = model;
    }
}
