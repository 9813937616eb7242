/*
 * Binds each remote AesUserKeyDTO to a row with the door name, the owner's name and an open
 * button. Clicks on the button reach the adapter's child-click listener.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.remote;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.rest.aclink.AesUserKeyDTO;

import java.util.ArrayList;

/**
 * Remote keys, each row with its open-door button; a key whose open is under way (status 100)
 * shows the button submitting.
 */
public class RemoteOpenDoorAdapter extends BaseQuickAdapter<AesUserKeyDTO, BaseViewHolder> {

    public RemoteOpenDoorAdapter(ArrayList<AesUserKeyDTO> data) {
        super(R.layout.ac_recycler_item_remote, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AesUserKeyDTO item) {
        // addOnClickListener routes the button's clicks to setOnItemChildClickListener.
        helper.setText(R.id.name, item.getDoorName())
                .setText(R.id.tv_company, item.getOwnerName())
                .addOnClickListener(R.id.btn_open_door);
        ((SubmitMaterialButton) helper.itemView.findViewById(R.id.btn_open_door))
                .updateState(item.getStatus() != null && item.getStatus() == 100 ? 2 : 1);
    }
}
