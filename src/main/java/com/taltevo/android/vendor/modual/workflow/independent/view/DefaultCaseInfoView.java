/*
 * Shows a flow case's form values as a read-only form layout inside a vertical LinearLayout that
 * is created lazily. bindData fills that container, and getView returns the same container each
 * time.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

/**
 * The case's form fields, read-only. The context must be an Activity.
 */
public class DefaultCaseInfoView extends BaseCaseInfoView {

    public DefaultCaseInfoView(Context context, Bundle args) {
        super(context, args);
    }

    @Override
    public void bindData(Object caseInfo, GeneralFormValueDTO formValue) {
        // Called for its side effect: it makes sure mContainer exists before it is cleared, so
        // bindData works even if getView was never called.
        getView();
        // Clearing first stops a second bind from stacking a new form under the old one. With no
        // form fields, the container stays empty.
        mContainer.removeAllViews();
        if (formValue != null && formValue.getFormFields() != null) {
            FormLayoutController.Config config = new FormLayoutController.Config();
            // The cast requires an Activity context; any other Context throws ClassCastException
            // here.
            mContainer.addView(new FormLayoutController((Activity) mContext).inflateLayout(formValue.getFormFields(), config));
        }
    }

    @Override
    public View getView() {
        if (mContainer == null) {
            LinearLayout container = new LinearLayout(mContext);
            container.setOrientation(LinearLayout.VERTICAL);
            mContainer = container;
        }
        return mContainer;
    }
}
