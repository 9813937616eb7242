package com.taltevo.android.vendor.modual.workflow.independent.listener;

/**
 * Buttons of relocation cases.
 */
public class OnRelocationWorkflowButtonListener extends BaseOnWorkflowButtonListener {
}
