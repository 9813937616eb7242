/*
 * Binds each LockDevice to a bluetooth door row: row backgrounds cycle through four colours by
 * position, the title falls back from display name to bluetooth name, and the owner name fills a
 * company line. The open-door button is registered as a child click, so its taps reach the
 * adapter's child-click listener.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.bluetooth;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.LockDevice;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BluetoothOpenDoorAdapter extends BaseQuickAdapter<LockDevice, BaseViewHolder> {
    public BluetoothOpenDoorAdapter(ArrayList<LockDevice> data) {
        super(R.layout.access_control_recycler_item_bluetooth, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, LockDevice item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        // Position 5 gives 5 % 4 = 1, so green; a negative position such as -1 leaves a negative
        // remainder, matches no case and keeps whatever background the recycled view had.
        switch (helper.getAdapterPosition() % 4) {
            case 0:
                helper.itemView.setBackgroundResource(R.drawable.ac_bg_bluetooth_item_blue);
                break;
            case 1:
                helper.itemView.setBackgroundResource(R.drawable.ac_bg_bluetooth_item_green);
                break;
            case 2:
                helper.itemView.setBackgroundResource(R.drawable.ac_bg_bluetooth_item_purple);
                break;
            case 3:
                helper.itemView.setBackgroundResource(R.drawable.ac_bg_bluetooth_item_orange);
                break;
        }
        helper.setText(R.id.name, item != null ? item.getDisplayName() != null ? item.getDisplayName() : item.getBtName() : null)
                .setText(R.id.tv_company, item != null && item.getOwnerName() != null ? item.getOwnerName() : "")
                .setGone(R.id.tv_company, !((item != null ? item.getOwnerName() : null) == null
                        || StringsKt.isBlank(item.getOwnerName())))
                .addOnClickListener(R.id.btn_open_door);
    }
}
