/*
 * Feeds a list widget from company sites, two lines per row from the platform's simple_list_item_2
 * layout: community name on top, whole address below. setData swaps the list and asks the widget
 * to redraw. getCount, getItem and getView all read that same list, so it must not be null.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.user.AddressSiteDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The sites of a company: the community name over the whole address.
 */
public class CompanySiteAdapter extends BaseAdapter {
    public Context context;
    public List<AddressSiteDTO> sites = new ArrayList<>();

    public CompanySiteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it reach the rows only after
     * another notifyDataSetChanged.
     */
    public void setData(List<AddressSiteDTO> sites) {
        this.sites = sites;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sites.size();
    }

    @Override
    public AddressSiteDTO getItem(int position) {
        return sites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the two-line layout and only needs new texts.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getCommunityName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(getItem(position).getWholeAddressName());
        return convertView;
    }
}
