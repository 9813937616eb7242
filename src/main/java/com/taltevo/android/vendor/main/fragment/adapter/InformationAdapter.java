/*
 * Shows each tag name of a list as a padded text chip and reports taps to one listener; setHotTags
 * swaps in a new list and redraws every row.
 */
package com.taltevo.android.vendor.main.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.List;

/**
 * The hot tags of the post feed, one chip each; a tap gives the tag's position.
 */
public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private List<TagDTO> mHotTags;
    private OnItemClickListener mOnItemClickListener;

    public InformationAdapter(Context context, List<TagDTO> hotTags) {
        mContext = context;
        mHotTags = hotTags;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * A null list shows nothing, because getItemCount treats it as empty.
     */
    public void setHotTags(List<TagDTO> hotTags) {
        mHotTags = hotTags;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(mContext);
        chip.setPadding(24, 12, 24, 12);
        chip.setBackgroundResource(R.drawable.info_flow_tag_background);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the chip.
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mHotTags.get(position).getName());
        // The click listener is set again on each bind and reads the listener field at tap time,
        // so a listener set after binding is still used.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the row's position at tap time rather than at bind
                    // time, and -1 once the row has been removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHotTags == null ? 0 : mHotTags.size();
    }
}
