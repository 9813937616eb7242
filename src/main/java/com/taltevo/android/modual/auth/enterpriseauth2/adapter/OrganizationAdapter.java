/*
 * RecyclerView adapter that shows one row per OrganizationDTO in the list it was built with, with
 * no footer. The activity passes its own result list and updates it in place. Each row shows name,
 * display name, community and a membership-status badge taken from getMemberStatus. Clicks report
 * the row's bound position and DTO to the OnItemClickListener.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<OrganizationDTO> mData = new ArrayList<>();
    public Context mContext;
    public OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list rather than a copy, so the caller's clear and addAll calls followed
     * by notifyDataSetChanged change what is shown.
     */
    public OrganizationAdapter(Context context, List<OrganizationDTO> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getItemCount() {
        // The count is the list size with no extra footer row, so an empty list shows nothing.
        return mData.size();
    }

    /**
     * Inner, not static, so its click listener can reach the adapter's mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvEnterpriseName;
        public TextView mTvCommunityName;
        public TextView mTvShortName;
        public OrganizationDTO organizationDTO;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvEnterpriseName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvShortName = (TextView) itemView.findViewById(R.id.tv_desc1);
            mTvCommunityName = (TextView) itemView.findViewById(R.id.tv_desc2);
            itemView.setOnClickListener(mildClickListener);
        }

        public void bindData(int position, OrganizationDTO organizationDTO){
            this.position = position;
            this.organizationDTO = organizationDTO;
            // Display name shows in tv_desc1 with the full name in tv_name only when it is
            // non-empty and differs from a null or different name; otherwise the name alone is
            // shown and tv_name is hidden.
            if(!Utils.isNullString(organizationDTO.getDisplayName()) && (organizationDTO.getName() == null || (!organizationDTO.getDisplayName().equals(organizationDTO.getName())))){
                mTvShortName.setText(organizationDTO.getDisplayName());
                mTvEnterpriseName.setText(organizationDTO.getName());
                mTvEnterpriseName.setVisibility(View.VISIBLE);
            }else{
                mTvShortName.setText(organizationDTO.getName());
                mTvEnterpriseName.setVisibility(View.GONE);
            }

            if(Utils.isNullString(organizationDTO.getCommunityName())){
                mTvCommunityName.setVisibility(View.GONE);
            }else{
                mTvCommunityName.setVisibility(View.VISIBLE);
                mTvCommunityName.setText(organizationDTO.getCommunityName());
            }

            // Clears any badge left from the previous item this recycled holder showed.
            mTvShortName.setCompoundDrawables(null, null, null, null);
            mTvShortName.setCompoundDrawablePadding(0);
            GroupMemberStatus status = GroupMemberStatus.fromCode(organizationDTO.getMemberStatus());
            if(status != null){
                // The verifying icon is for both waiting statuses and the active icon for ACTIVE;
                // other statuses leave no badge. Bounds must be set before setCompoundDrawables,
                // which uses them.
                switch (status){
                    case WAITING_FOR_ACCEPTANCE:
                    case WAITING_FOR_APPROVAL:
                        Drawable drawableVerifying = mContext.getResources().getDrawable(R.drawable.ic_enterprise_auth_status_verifying);
                        drawableVerifying.setBounds(0,0,drawableVerifying.getMinimumWidth(),drawableVerifying.getMinimumHeight());
                        mTvShortName.setCompoundDrawables(null, null, drawableVerifying, null);
                        mTvShortName.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
                        break;
                    case ACTIVE:
                        Drawable drawableVerified = mContext.getResources().getDrawable(R.drawable.ic_enterprise_auth_status_active);
                        drawableVerified.setBounds(0,0,drawableVerified.getMinimumWidth(),drawableVerified.getMinimumHeight());
                        mTvShortName.setCompoundDrawables(null, null, drawableVerified, null);
                        mTvShortName.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
                        break;
                }
            }
        }


        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(position, organizationDTO);
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Positions map directly to list indexes because there is no header or footer.
        if(holder instanceof ViewHolder){
            final int realPosition = position;
            ((ViewHolder) holder).bindData(realPosition, mData.get(realPosition));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_enterprise, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, OrganizationDTO organizationDTO);
    }

}
