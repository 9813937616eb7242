/*
 * Shows a list of address rows in a RecyclerView, one per AddressModel, and decodes each model's
 * address JSON into an AddressUserDTO every time a row is bound. The adapter keeps the list it is
 * given and redraws every row when setAddressModels swaps it. Each holder fills an icon, a name,
 * an optional subtitle and two badges, picks a background by position, and opens
 * AddressDetailActivity with the model's id and row position on tap. Family rows use the first
 * site's name as subtitle, and organization rows hide the subtitle.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.AddressConstant;
import com.taltevo.android.modual.address.AddressDetailActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AllAddressAdapter extends RecyclerView.Adapter<AllAddressAdapter.AddressViewHolder> {

    public static final String TAG = "AllAddressAdapter";

    /**
     * The constructor replaces this empty list with the caller's list. That list is held by
     * reference, not copied, so a change the caller makes to it shows only after a notify call.
     */
    public List<AddressModel> addressModels = new ArrayList<AddressModel>();
    public Context context;

    public AllAddressAdapter(Context context, List<AddressModel> models) {
        this.context = context;
        this.addressModels = models;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this call throws.
        return addressModels.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because the adapter cannot tell which
     * entries changed.
     */
    public void setAddressModels(List<AddressModel> addressModels) {
        this.addressModels = addressModels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // The position is passed on so bindView can pick the background and hand the index to the
        // detail screen.
        holder.bindView(addressModels.get(position), position);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params.
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_address_layout, parent, false);
        return new AddressViewHolder(context, view);
    }

    /**
     * Each child view is looked up once here, so a rebind only sets values on views already found.
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        public View layoutContainer;
        public ImageView icon;
        public TextView tvName, tvSubName;
        public View ivVerifying;
        public View ivManager;

        /**
         * Every id must exist in list_item_address_layout. A missing one leaves its field null,
         * and the first bind that uses it throws.
         */
        public AddressViewHolder(Context context, View View) {
            super(View);
            this.context = context;
            layoutContainer = findViewById(R.id.layout_container);
            icon = (ImageView) findViewById(R.id.iv_icon);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvSubName = (TextView) findViewById(R.id.tv_sub_name);
            ivVerifying = findViewById(R.id.iv_verifying);
            ivManager = findViewById(R.id.iv_manager);
        }

        private View findViewById(int resId){
            return itemView.findViewById(resId);
        }

        /**
         * Organization rows show no subtitle, so the subtitle is hidden here.
         */
        private void bindCompany(AddressUserDTO userDTO){
            icon.setImageResource(R.drawable.certification_address_company_icon);
            tvName.setText(userDTO.getName());
            tvSubName.setVisibility(View.GONE);
        }

        /**
         * The subtitle shows only when a site exists, and holds that site's name.
         */
        private void bindFamily(AddressUserDTO userDTO, AddressSiteDTO addressSiteDTO){
            icon.setImageResource(R.drawable.certification_address_community_icon);
            tvName.setText(userDTO.getName());
            if (null != addressSiteDTO) {
                tvSubName.setVisibility(View.VISIBLE);
                tvSubName.setText(addressSiteDTO.getName());
            } else {
                tvSubName.setVisibility(View.GONE);
            }
        }

        public void bindView(final AddressModel addressModel, final int position) {
            // Backgrounds cycle through itemBgResList by position. With three entries, position 4
            // uses index 4 % 3 = 1. The list must not be empty, or the modulo throws
            // ArithmeticException.
            layoutContainer.setBackgroundResource(AddressConstant.itemBgResList[position % AddressConstant.itemBgResList.length]);
            AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
            // A row whose JSON does not decode is shown with no icon, texts or badges, and does
            // nothing when tapped.
            if (null == addressUserDTO) {
                ELog.e(TAG, "AddressUserDto is null");
                icon.setImageDrawable(null);
                tvName.setText(null);
                tvSubName.setVisibility(View.GONE);
                ivVerifying.setVisibility(View.GONE);
                ivManager.setVisibility(View.GONE);
                // The holder is reused, so the old listener must be cleared. Otherwise a tap would
                // still open the address this row showed before.
                layoutContainer.setOnClickListener(null);
                return;
            }

            // Only the first site is used. A null or empty site list leaves this null, and a
            // family row then hides its subtitle.
            AddressSiteDTO addressSiteDTO = null;
            if (!CollectionUtils.isEmpty(addressUserDTO.getAddressSiteDtos())) {
                addressSiteDTO = addressUserDTO.getAddressSiteDtos().get(0);
            }

            // The row type comes from the model's own type code, not from the decoded DTO.
            switch (AddressUserType.fromCode(addressModel.getType())) {
                case FAMILY:
                    bindFamily(addressUserDTO, addressSiteDTO);
                    break;
                case ORGANIZATION:
                    bindCompany(addressUserDTO);
                    break;
                default:
                    break;
            }

            // The listener keeps the model and the position from this bind. A later bind of the
            // same holder replaces it.
            layoutContainer.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    AddressDetailActivity.actionActivity(AddressViewHolder.this.context, addressModel.getId(), position);
                }
            });

            // The badge uses the status inside the decoded DTO. Both branches set visibility,
            // because a recycled row may still show the badge from its last bind.
            if (GroupMemberStatus.fromCode(addressUserDTO.getStatus()) == GroupMemberStatus.WAITING_FOR_APPROVAL) {
                ivVerifying.setVisibility(View.VISIBLE);
            } else {
                ivVerifying.setVisibility(View.GONE);
            }

            // The model's manager flag is a byte, so TRUE's code is turned into a byte before the
            // compare.
            if (addressModel.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                ivManager.setVisibility(View.VISIBLE);
            } else {
                ivManager.setVisibility(View.GONE);
            }
        }
    }
}
