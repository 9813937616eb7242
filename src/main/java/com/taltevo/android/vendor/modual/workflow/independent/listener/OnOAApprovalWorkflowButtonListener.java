package com.taltevo.android.vendor.modual.workflow.independent.listener;

/**
 * Buttons of OA approval cases.
 */
public class OnOAApprovalWorkflowButtonListener extends BaseOnWorkflowButtonListener {
}
