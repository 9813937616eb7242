package com.taltevo.android.vendor.modual.workflow.independent.listener;

/**
 * Buttons of parking recharge cases.
 */
public class OnApplyProgressDetailsTopWorkflowButtonListener extends BaseOnWorkflowButtonListener {
}
