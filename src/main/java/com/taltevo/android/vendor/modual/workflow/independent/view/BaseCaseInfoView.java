package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

/**
 * The case information of a flow case, as its module shows it. Built by CaseInfoViewMapping with a
 * (Context, Bundle) constructor; caseInfo is a FlowCaseBriefDTO or a FlowCaseDetailDTOV2.
 */
public abstract class BaseCaseInfoView {
    public Context mContext;
    public Bundle mArgs;
    public ViewGroup mContainer;

    public BaseCaseInfoView(Context context, Bundle args) {
        mContext = context;
        mArgs = args;
    }

    public abstract void bindData(Object caseInfo, GeneralFormValueDTO formValue);

    public abstract View getView();

    /**
     * Cancels the requests the view sent tagged with itself.
     */
    public void onDestroy() {
        RestRequestManager.cancelAll(this);
    }
}
