/*
 * Lists addresses read from a database cursor. The CursorRecyclerAdapter base hands the cursor for
 * each row to onBindViewHolderCursor, which turns it into an AddressModel through
 * AddressCache.build. The holder then decodes the model's address JSON and sets the icon, the
 * name, a community block for family rows and a verifying badge. On tap it opens the family or
 * company detail screen, chosen by the model's type.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.StandardCompanyAddressDetailActivity;
import com.taltevo.android.modual.address.StandardFamilyAddressDetailActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import org.apache.commons.collections4.CollectionUtils;

public class MyAddressAdapter extends CursorRecyclerAdapter<MyAddressAdapter.AddressViewHolder> {

    public static final String TAG = MyAddressAdapter.class.getSimpleName();
    public Context context;

    /**
     * The cursor goes to the base class. The context is kept for inflating rows and for starting
     * the detail screens.
     */
    public MyAddressAdapter(Cursor cursor, Context context) {
        super(cursor);
        this.context = context;
    }

    @Override
    public void onBindViewHolderCursor(AddressViewHolder addressViewHolder, Cursor cursor) {
        // A new AddressModel is built from the cursor's current row on every bind. The holder
        // keeps no model between binds except the one captured by its click listener.
        addressViewHolder.bindView(AddressCache.build(cursor));
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attach set to false lets RecyclerView add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_address_list, parent, false);
        return new AddressViewHolder(context, view);
    }

    /**
     * Child views are looked up once when the holder is made, and then reused on every bind.
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        public ImageView icon;
        public TextView tvName, tvCommunityName, tvCount;
        public ImageView icVerifyingTag;
        public View layoutCommunity;

        /**
         * Each id must exist in list_item_my_address_list. A missing one leaves its field null,
         * and the first bind that uses it throws.
         */
        public AddressViewHolder(Context context, View View) {
            super(View);
            this.context = context;
            icon = (ImageView) findViewById(R.id.icon);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvCommunityName = (TextView) findViewById(R.id.tv_community_name);
            tvCount = (TextView) findViewById(R.id.tv_count);
            icVerifyingTag = (ImageView)findViewById(R.id.ic_verifying);
            layoutCommunity = findViewById(R.id.layout_community);
        }

        private View findViewById(int resId){
            return itemView.findViewById(resId);
        }

        /**
         * Company rows hide the whole community block. They leave tvCount's visibility as it
         * already is.
         */
        private void bindCompany(AddressUserDTO userDTO){
            layoutCommunity.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.address_list_company_icon);
            tvName.setText(userDTO.getName());
        }

        /**
         * Family rows always hide tvCount and show the community block. Its text is the site's
         * name, or empty when no site exists.
         */
        private void bindFamily(AddressUserDTO userDTO, AddressSiteDTO addressSiteDTO){
            layoutCommunity.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.address_list_apartment_icon);
            tvName.setText(userDTO.getName());
            if (null != addressSiteDTO) {
                tvCommunityName.setText(addressSiteDTO.getName());
            } else {
                tvCommunityName.setText("");
            }
            tvCount.setVisibility(View.GONE);
        }

        /**
         * Unlike the list in AllAddressAdapter, this row gets no position, so there is no cycling
         * background. The tap is handled on the whole itemView.
         */
        public void bindView(final AddressModel addressModel) {
            // A row whose JSON does not decode is shown with no icon, texts or badge, and does
            // nothing when tapped.
            AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
            if (null == addressUserDTO) {
                ELog.e(TAG, "AddressUserDto is null");
                icon.setImageDrawable(null);
                tvName.setText(null);
                layoutCommunity.setVisibility(View.GONE);
                icVerifyingTag.setVisibility(View.GONE);
                // Clearing the listener keeps a reused holder from opening the address it showed
                // before.
                itemView.setOnClickListener(null);
                return;
            }

            // Only the first site is used. A null or empty list leaves a family row's community
            // text empty.
            AddressSiteDTO addressSiteDTO = null;
            if (!CollectionUtils.isEmpty(addressUserDTO.getAddressSiteDtos())) {
                addressSiteDTO = addressUserDTO.getAddressSiteDtos().get(0);
            }

            // A type other than FAMILY or ORGANIZATION sets none of the icon, name or community
            // views.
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

            // The type is read again from the captured model when the row is tapped. A FAMILY row
            // opens the family detail screen and an ORGANIZATION row opens the company one; any
            // other type does nothing.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    switch (AddressUserType.fromCode(addressModel.getType())) {
                        case FAMILY:
                            StandardFamilyAddressDetailActivity.actionActivity(AddressViewHolder.this.context, addressModel.getId());
                            break;
                        case ORGANIZATION:
                            StandardCompanyAddressDetailActivity.actionActivity(AddressViewHolder.this.context, addressModel.getId());
                            break;
                        default:
                            break;
                    }
                }
            });

            // Both branches set the badge, so a recycled row never keeps a badge from its last
            // bind.
            if (GroupMemberStatus.fromCode(addressUserDTO.getStatus()) == GroupMemberStatus.WAITING_FOR_APPROVAL) {
                icVerifyingTag.setVisibility(View.VISIBLE);
            } else {
                icVerifyingTag.setVisibility(View.GONE);
            }
        }
    }
}
