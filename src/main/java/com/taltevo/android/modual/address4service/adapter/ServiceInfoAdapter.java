/*
 * Feeds a ListView with a mixed list of headers and service addresses, choosing the layout per row
 * by the item's class. Two view types keep a recycled header row from being handed to an address
 * row and back. setCurAddressId and setEditMode change shared state and redraw every row. getView
 * reads that state to toggle the current marker and the delete button, and sends delete clicks to
 * the OnItemDelete given at construction.
 */
package com.taltevo.android.modual.address4service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address4service.IServiceAddressItem;
import com.taltevo.android.modual.address4service.ServiceHeaderInfo;
import com.taltevo.android.modual.address4service.ServiceInfoItem;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.List;

/**
 * Section headers and service addresses. The current address is marked; in edit mode each custom
 * address shows a delete button.
 */
public class ServiceInfoAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public Context context;
    /**
     * Kept by reference; the caller owns it and must call notifyDataSetChanged after changing it.
     */
    public List<IServiceAddressItem> items;
    public OnItemDelete onItemDelete;
    /**
     * Starts at 0, so until it is set, any row whose targetId is 0 is marked current.
     */
    public long curAddressId;
    public boolean isEditMode;

    public ServiceInfoAdapter(Context context, List<IServiceAddressItem> items, OnItemDelete onItemDelete) {
        this.context = context;
        this.items = items;
        this.onItemDelete = onItemDelete;
    }

    public void setCurAddressId(long curAddressId) {
        this.curAddressId = curAddressId;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Any item that is not a ServiceHeaderInfo is cast to ServiceInfoItem in getView.
     */
    public boolean isHeader(int position) {
        return getItem(position) instanceof ServiceHeaderInfo;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IServiceAddressItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isHeader(position)) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_service_header, parent, false);
            }
            ServiceHeaderInfo header = (ServiceHeaderInfo) getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(header.title);
            ((TextView) convertView.findViewById(R.id.tv_sub_title)).setText(header.subTitle);
            return convertView;
        }
        // Because view types are split, a recycled convertView here always has the item layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_service_info, parent, false);
        }
        final ServiceInfoItem item = (ServiceInfoItem) getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.name);
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(item.cellphone);
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(item.address);
        // Matching is by targetId, so every row that shares the current address id is marked; two
        // sites of one company both show the marker.
        convertView.findViewById(R.id.tv_current).setVisibility(item.targetId == curAddressId ? View.VISIBLE : View.GONE);
        View btnDelete = convertView.findViewById(R.id.btn_delete);
        // Both conditions are needed: outside edit mode nothing is deletable, and certified rows
        // (type 0) never are.
        btnDelete.setVisibility(isEditMode && item.type == ServiceInfoItem.TYPE_CUSTOM ? View.VISIBLE : View.GONE);
        // The listener is set on every bind because the row may be recycled from another item; the
        // final local captures the item this row now shows.
        btnDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onItemDelete.onDelete(item);
            }
        });
        return convertView;
    }

    public interface OnItemDelete {
        void onDelete(ServiceInfoItem item);
    }
}
