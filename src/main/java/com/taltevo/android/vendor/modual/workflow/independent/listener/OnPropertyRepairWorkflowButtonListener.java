package com.taltevo.android.vendor.modual.workflow.independent.listener;

/**
 * Buttons of property repair cases.
 */
public class OnPropertyRepairWorkflowButtonListener extends BaseOnWorkflowButtonListener {
}
