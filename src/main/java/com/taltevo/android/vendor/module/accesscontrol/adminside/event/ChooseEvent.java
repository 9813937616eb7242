/*
 * Event wrapping the ChooseModel passed to its constructor; the same reference is stored.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.event;

import com.taltevo.android.vendor.module.accesscontrol.adminside.model.ChooseModel;

public class ChooseEvent {
    public ChooseModel chooseModel;

    public ChooseEvent(ChooseModel chooseModel) {
        this.chooseModel = chooseModel;
    }
}
