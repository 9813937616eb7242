package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;

/**
 * Case information of relocation cases. Shows the case's form like DefaultCaseInfoView.
 */
public class RelocationInfoView extends DefaultCaseInfoView {

    public RelocationInfoView(Context context, Bundle args) {
        super(context, args);
    }
}
