package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.vendor.modual.park.model.Item;

import java.util.List;

/**
 * Rows of a sectioned list: headers (type 0) on a grey band, entries (type 1) under them. A
 * section is a header's letter.
 */
public class BrandAdapter extends BaseAdapter {
    public Context context;
    public List<Item> items;

    /**
     * resource is unused: rows are plain text rows.
     */
    public BrandAdapter(Context context, int resource, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).type == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            if (getItem(position).type == 0) {
                convertView.setBackgroundColor(Color.LTGRAY);
            }
        }
        ((TextView) convertView).setText(getItem(position).text);
        return convertView;
    }

    /**
     * The position of the header whose text starts with the section's letter, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.type == 0 && item.text.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
