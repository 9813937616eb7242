/*
 * Bottom sheet that shows the ac_dialog_rule layout and closes itself when its iv_cancel image is
 * tapped. It takes no arguments and posts no events.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.vendor.module.accesscontrol.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class RuleBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.ac_dialog_rule, viewGroup, false);
    }

    /**
     * The click listener is installed only after the view exists, since getView() is null before
     * onCreateView returns.
     */
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((ImageView) getView().findViewById(R.id.iv_cancel)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Closing sends nothing back, unlike the time sheet, whose children report the
                // choice through the EventBus.
                RuleBottomSheetDialogFragment.this.dismiss();
            }
        });
    }

    public void onDestroyView() {
        super.onDestroyView();
    }
}
