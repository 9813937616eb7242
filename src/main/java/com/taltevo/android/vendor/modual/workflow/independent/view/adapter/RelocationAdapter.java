/*
 * Binds relocation request items into list rows for an expandable list adapter. Each row shows an
 * attachment image, the item name and an "x N" quantity, and tapping the image opens a preview of
 * the same URL. Row views are recycled, so each view caches its child lookups in a holder stored
 * in its tag. Every bind rewrites all three fields and the click listener.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.relocation.AttachmentDescriptor;
import com.taltevo.rest.relocation.RelocationRequestItemDTO;

public class RelocationAdapter extends BaseExpandAdapter<RelocationRequestItemDTO> {

    public RelocationAdapter(Context context, ListView listView) {
        super(context, listView);
    }

    public static class ViewHolder {
        public NetworkImageView logo;
        public TextView name;
        public TextView quantity;
        private ViewHolder(View view) {
            logo = (NetworkImageView) view.findViewById(R.id.logo);
            name = (TextView) view.findViewById(R.id.name);
            quantity = (TextView) view.findViewById(R.id.quantity);
        }
    }

    /**
     * Returns the holder cached in the view's tag, creating and storing one on first use so later
     * binds skip the findViewById lookups. Any other object already in the tag would fail the
     * cast.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A null convertView means there is no row to recycle, so one is inflated without
        // attaching it to the parent; otherwise the old row is rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_relocation, viewGroup, false);
        }
        final ViewHolder holder = getHolder(convertView);
        RelocationRequestItemDTO dto = getItem(i);

        final AttachmentDescriptor attachmentDescriptor = dto.getAttachment();
        RequestManager.applyPortrait(holder.logo, R.drawable.uikit_default_icon, attachmentDescriptor.getContentUrl());
        // A new listener is set on every bind so it captures this row's attachment rather than
        // that of the row the view last showed.
        holder.logo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                AlbumPreviewActivity.activeActivity(holder.logo.getContext(), attachmentDescriptor.getContentUrl());
            }
        });

        if (!Utils.isNullString(dto.getItemName())) {
            holder.name.setText(dto.getItemName());
        } else {
            // The text is set to blank rather than left alone, because a recycled row would
            // otherwise keep the previous item's name.
            holder.name.setText("");
        }

        Integer quantity = dto.getItemQuantity();
        if (quantity!=null) {
            // A quantity of 3 shows as "x 3"; null clears the field for the same recycling reason.
            holder.quantity.setText("x "+quantity);
        } else {
            holder.quantity.setText("");
        }

        return convertView;
    }
}
