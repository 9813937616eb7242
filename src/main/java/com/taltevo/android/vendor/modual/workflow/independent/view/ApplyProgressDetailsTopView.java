package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;

/**
 * Case information of parking recharge cases. Shows the case's form like DefaultCaseInfoView.
 */
public class ApplyProgressDetailsTopView extends DefaultCaseInfoView {

    public ApplyProgressDetailsTopView(Context context, Bundle args) {
        super(context, args);
    }
}
