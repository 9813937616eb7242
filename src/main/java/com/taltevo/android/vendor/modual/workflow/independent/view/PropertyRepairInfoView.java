package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;

/**
 * Case information of property repair cases. Shows the case's form like DefaultCaseInfoView.
 */
public class PropertyRepairInfoView extends DefaultCaseInfoView {

    public PropertyRepairInfoView(Context context, Bundle args) {
        super(context, args);
    }
}
