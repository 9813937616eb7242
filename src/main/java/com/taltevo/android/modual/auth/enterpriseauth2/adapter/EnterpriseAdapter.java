/*
 * RecyclerView adapter that lists EnterpriseDTO rows followed by one footer row whose loading view
 * signals more items on scroll. getItemCount adds one to the data size, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder use that last position to choose the footer. Row clicks
 * go to the OnItemClickListener with the position and DTO captured at bind time.
 * setStopLoadingMore hides or shows the footer's loading view and rebinds every row. mData is the
 * list passed to the constructor, so the caller's edits appear after a notify call.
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
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public List<EnterpriseDTO> mData = new ArrayList<>();
    public Context mContext;
    public OnItemClickListener mOnItemClickListener;
    /**
     * When true, onBindViewHolder sets the footer's loading view to GONE; setStopLoadingMore
     * changes it and redraws.
     */
    public boolean isStopLoadingMore;//是否滚动加载的尾部动画

    public EnterpriseAdapter(Context context, List<EnterpriseDTO> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getItemCount() {
        // With data, the count is size + 1 for the footer; for example 3 enterprises give 4
        // positions, 0 to 2 rows and 3 the footer. A null list gives 0, so not even the footer is
        // shown.
        if (mData != null)
            return mData.size() + 1;
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position){
        // The last position is the footer: with a count of 4, position 3 satisfies 3 + 1 == 4.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Non-static so the click listener can read the adapter's mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvEnterpriseName;
        public TextView mTvCommunityName;
        public TextView mTvShortName;
        public EnterpriseDTO enterpriseDTO;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvEnterpriseName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvShortName = (TextView) itemView.findViewById(R.id.tv_desc1);
            mTvCommunityName = (TextView) itemView.findViewById(R.id.tv_desc2);
            itemView.setOnClickListener(mildClickListener);
        }

        public void bindData(int position, EnterpriseDTO enterpriseDTO){
            this.position = position;
            this.enterpriseDTO = enterpriseDTO;
            // displayName goes in tv_desc1 with the full name shown in tv_name only when
            // displayName is non-empty and name is null or different. For example, displayName
            // Acme with name Acme Ltd shows both; if they are equal, only the name is shown and
            // tv_name is hidden.
            if(!Utils.isNullString(enterpriseDTO.getDisplayName()) && (enterpriseDTO.getName() == null || (!enterpriseDTO.getDisplayName().equals(enterpriseDTO.getName())))){
                mTvShortName.setText(enterpriseDTO.getDisplayName());
                mTvEnterpriseName.setText(enterpriseDTO.getName());
                mTvEnterpriseName.setVisibility(View.VISIBLE);
            }else{
                mTvShortName.setText(enterpriseDTO.getName());
                mTvEnterpriseName.setVisibility(View.GONE);
            }

            if(Utils.isNullString(enterpriseDTO.getCommunityName())){
                mTvCommunityName.setVisibility(View.GONE);
            }else{
                mTvCommunityName.setVisibility(View.VISIBLE);
                mTvCommunityName.setText(enterpriseDTO.getCommunityName());
            }

            // Holders are recycled, so the badge and padding are reset first; otherwise a row
            // could keep the icon from the item it showed before.
            mTvShortName.setCompoundDrawables(null, null, null, null);
            mTvShortName.setCompoundDrawablePadding(0);
            GroupMemberStatus status = GroupMemberStatus.fromCode(enterpriseDTO.getContactStatus());
            if(status != null){
                // Both waiting statuses get the verifying icon, ACTIVE gets the active icon, and
                // any other status gets none. setBounds is needed because setCompoundDrawables
                // draws using the drawable's own bounds.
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


        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * the constructor attaches it. It reads position and enterpriseDTO when clicked, so it
         * reports the item last bound.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(position, enterpriseDTO);
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder){
            // No header row, so adapter positions map directly to mData indexes; the footer
            // position never reaches mData.get because its holder is a FooterViewHolder.
            final int realPosition = position;
            ((ViewHolder) holder).bindData(realPosition, mData.get(realPosition));
        }else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two constants returns null.
        switch (viewType){
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_enterprise, parent, false);
                ViewHolder viewHolder = new ViewHolder(view);
                return viewHolder;
            case TYPE_FOOTER:
                View viewLoadMore = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(viewLoadMore);
                return footerViewHolder;
        }
        return null;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        // Rebinds every holder so the footer picks up the new visibility.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, EnterpriseDTO enterpriseDTO);
    }

}
