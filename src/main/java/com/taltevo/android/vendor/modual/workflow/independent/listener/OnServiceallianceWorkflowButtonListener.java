package com.taltevo.android.vendor.modual.workflow.independent.listener;

/**
 * Buttons of service alliance cases.
 */
public class OnServiceallianceWorkflowButtonListener extends BaseOnWorkflowButtonListener {
}
