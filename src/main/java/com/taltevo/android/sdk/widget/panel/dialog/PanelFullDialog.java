/*
 * Full-screen variant of the panel dialog. Its Builder copies the draggable flag, fragment builder
 * and status listener onto a new dialog and shows it. show runs the base-class show, then launches
 * PanelFullActivity with the dialog's draggable, panelFragmentBuilder and flag values. The
 * fragment-created and dismiss callbacks do nothing here.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelFullActivity;

public class PanelFullDialog extends BasePanelDialog<BasePanelFullFragment.Builder> {
    public PanelFullDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void show(Activity activity) {
        // The base show runs first; the activity is then built from the field values as they stand
        // at this call.
        super.show(activity);
        new PanelFullActivity.Builder(activity)
                .setDraggable(draggable)
                .setPanelFragmentBuilder(panelFragmentBuilder)
                .setFlag(flag)
                .show();
    }

    /**
     * Left empty, so fragment creation and dismissal cause no extra work in this class.
     */
    @Override
    public void onCreated(BasePanelFragment fragment) {

    }

    @Override
    public void onDismiss() {

    }

    public static class Builder {
        public Activity activity;
        public boolean draggable;
        public BasePanelFullFragment.Builder panelFragmentBuilder;
        public OnDialogStatusListener onDialogStatusListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        /**
         * Each call creates and shows a new dialog. flag is never set from this builder, so show
         * passes whatever value the dialog holds after construction.
         */
        public PanelFullDialog show() {
            PanelFullDialog dialog = new PanelFullDialog(activity);
            dialog.setDraggable(draggable);
            dialog.setPanelFragmentBuilder(panelFragmentBuilder);
            dialog.setOnDialogStatusListener(onDialogStatusListener);
            dialog.show(activity);
            return dialog;
        }
    }
}
