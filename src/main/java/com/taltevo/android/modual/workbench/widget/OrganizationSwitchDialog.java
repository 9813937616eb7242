/*
 * Shows an AlertDialog that lists the companies from AddressCache that support a workbench, and
 * passes the chosen one to WorkbenchHelper.setCurrent. The dialog closes without a choice when
 * dismissed, and nothing changes in that case.
 */
package com.taltevo.android.modual.workbench.widget;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;

import java.util.List;

/**
 * Lists the companies that have a workbench; choosing one makes it the workbench company.
 */
public class OrganizationSwitchDialog {
    private final FragmentActivity mActivity;

    public OrganizationSwitchDialog(FragmentActivity activity) {
        mActivity = activity;
    }

    public void show() {
        // The list is captured for the click handler, which looks it up by the same index the
        // dialog reports.
        final List<AddressModel> companies = AddressCache.getSupportWorkBenchValidAddresses(mActivity);
        // Names are filled in list order, so the dialog's "which" index maps back to the matching
        // company. An empty list gives a dialog with only its title.
        String[] names = new String[companies.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = companies.get(i).getDisplayName();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.workbench_switch_company)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Called only for an index the dialog showed, which is always within the
                        // list's bounds.
                        WorkbenchHelper.setCurrent(companies.get(which));
                    }
                })
                .show();
    }
}
