/*
 * Shows, as checkable rows, the communities the data repository returns when the adapter is
 * constructed. Each row's checked flag comes from a SparseBooleanArray passed in by the caller,
 * and the text view is registered for child-click callbacks.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.adminside.model.ChooseModel;
import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;

/**
 * Description: 小区选择Adapter
 */
public final class CommunityAdapter extends BaseQuickAdapter<ChooseModel, BaseViewHolder> {
    public final SparseBooleanArray itemStateArray;

    public CommunityAdapter(Context context, SparseBooleanArray itemStateArray) {
        super(R.layout.ac_recycler_item_community, DataRepository.INSTANCE.getAllCommunities(context));
        this.itemStateArray = itemStateArray;
    }

    @Override
    public void convert(BaseViewHolder helper, ChooseModel item) {
        helper.setText(R.id.text, item == null ? null : item.getName());
        // Keyed by adapter position, which differs from layout position only while data changes
        // wait for layout; keys that were never set read as false.
        helper.setChecked(R.id.text, itemStateArray.get(helper.getAdapterPosition(), false));
        helper.addOnClickListener(R.id.text);
    }


}
