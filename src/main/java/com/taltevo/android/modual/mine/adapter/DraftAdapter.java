/*
 * Feeds a RecyclerView with one row per draft post plus one footer row at the end. The footer's
 * text shows whether more drafts are loading or the list has ended, as set by setStopLoadingMore.
 * Edit and delete clicks report the row's current adapter position to the listener.
 */
package com.taltevo.android.modual.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

/**
 * Draft rows, each with an edit and a delete button, then one footer row that tells whether more
 * drafts are coming.
 */
public class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_DRAFT = 0;
    private static final int TYPE_FOOTER = 1;

    private List<PostDTO> mPostDtos;
    private boolean mStopLoadingMore;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemEditClick(View view, int position);

        void onItemDeleteClick(View view, int position);
    }

    public DraftAdapter(List<PostDTO> postDtos) {
        mPostDtos = postDtos;
    }

    public void setPostDto(List<PostDTO> postDtos) {
        mPostDtos = postDtos;
        notifyDataSetChanged();
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so a null or empty list still shows one row; three drafts give
        // four rows.
        return (mPostDtos == null ? 0 : mPostDtos.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every position before it indexes mPostDtos
        // directly.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_DRAFT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.list_item_draft_footer : R.layout.list_item_draft;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The footer layout's root must be a TextView, since itemView is cast to one.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(mStopLoadingMore ? R.string.loading_footer_the_end : R.string.loading_footer_loading);
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_draft_content)).setText(mPostDtos.get(position).getContent());
        // Listeners are set again on each bind because holders are recycled between drafts.
        holder.itemView.findViewById(R.id.btn_draft_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so it stays right after
                // earlier rows are removed. It can be RecyclerView.NO_POSITION while the row
                // itself is being removed.
                mOnItemClickListener.onItemEditClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.findViewById(R.id.btn_draft_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemDeleteClick(v, holder.getAdapterPosition());
            }
        });
    }
}
