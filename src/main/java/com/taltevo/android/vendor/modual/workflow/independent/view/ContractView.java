package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;

/**
 * Case information of contract cases. Shows the case's form like DefaultCaseInfoView.
 */
public class ContractView extends DefaultCaseInfoView {

    public ContractView(Context context, Bundle args) {
        super(context, args);
    }
}
