/*
 * Binds door access entries to checkable rows. Each row shows the entry's name and takes its
 * checked state from a SparseBooleanArray that the caller passes in, keyed by position. The array
 * is read only during binding, so edits to it show only once rows are bound again.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.rest.aclink.DoorAccessDTO;

import java.util.List;

/**
 * Description: 门禁选择
 */
public final class AccessControlAdapter extends BaseQuickAdapter<DoorAccessDTO, BaseViewHolder> {
    public final SparseBooleanArray itemStateArray;

    public AccessControlAdapter(List<? extends DoorAccessDTO> items, SparseBooleanArray itemStateArray) {
        super(R.layout.ac_recycler_item_access_control, (List<DoorAccessDTO>) items);
        this.itemStateArray = itemStateArray;
    }

    @Override
    public void convert(BaseViewHolder helper, DoorAccessDTO item) {
        helper.setText(R.id.text, item == null ? null : item.getName());
        // Positions that are missing from the array read as unchecked.
        helper.setChecked(R.id.text, itemStateArray.get(helper.getLayoutPosition(), false));
        helper.addOnClickListener(R.id.text);
    }
}
