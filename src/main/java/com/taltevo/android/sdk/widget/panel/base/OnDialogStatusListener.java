package com.taltevo.android.sdk.widget.panel.base;

/**
 * Hears when a panel dialog's fragment is created and when the dialog goes away.
 */
public interface OnDialogStatusListener {
    void onCreated(BasePanelFragment fragment);

    void onDismiss();
}
