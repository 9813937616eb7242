package com.taltevo.android.vendor.modual.workflow.independent.listener;

/**
 * The handler of a module's own buttons on a flow case screen. The screen that shows these
 * buttons (workflow/toDealDetail) is of a module not in this source, so no button is handled here.
 */
public class BaseOnWorkflowButtonListener {
}
