package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;

/**
 * Case information of OA approval cases. Shows the case's form like DefaultCaseInfoView.
 */
public class OACaseInfoView extends DefaultCaseInfoView {

    public OACaseInfoView(Context context, Bundle args) {
        super(context, args);
    }
}
