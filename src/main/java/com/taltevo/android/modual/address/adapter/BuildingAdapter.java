/*
 * Lists buildings by name in the framework's one-line list row. The adapter reads the public list
 * directly, so a caller that changes the list must call notifyDataSetChanged.
 */
package com.taltevo.android.modual.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.address.BuildingDTO;

import java.util.List;

/**
 * One building name a row, over the list it is given (the caller changes it and notifies).
 */
public class BuildingAdapter extends BaseAdapter {
    /**
     * Must not be null, because getCount reads its size.
     */
    public List<BuildingDTO> buildings;

    public BuildingAdapter(List<BuildingDTO> buildings) {
        this.buildings = buildings;
    }

    @Override
    public int getCount() {
        return buildings.size();
    }

    @Override
    public BuildingDTO getItem(int position) {
        return buildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the row can be cast
            // straight to TextView below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getBuildingName());
        return convertView;
    }
}
