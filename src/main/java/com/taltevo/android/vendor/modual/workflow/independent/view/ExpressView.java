package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;

/**
 * Case information of express cases. Shows the case's form like DefaultCaseInfoView.
 */
public class ExpressView extends DefaultCaseInfoView {

    public ExpressView(Context context, Bundle args) {
        super(context, args);
    }
}
