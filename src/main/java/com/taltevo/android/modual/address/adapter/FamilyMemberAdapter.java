/*
 * Feeds a list widget from family members, one platform simple_list_item_1 row each, showing the
 * member's name. setMembers replaces the list and triggers a redraw. Every other method reads that
 * list, which must not be null.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.family.FamilyMemberDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a family, one name a row; a row's item id is the member's user id.
 */
public class FamilyMemberAdapter extends BaseAdapter {
    public Context context;
    public List<FamilyMemberDTO> members = new ArrayList<>();

    public FamilyMemberAdapter(Context context) {
        this.context = context;
    }

    public void setMembers(List<FamilyMemberDTO> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public FamilyMemberDTO getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The uid is a boxed Long that may be null, so members without one all get id 0; two such
        // members share that id.
        Long uid = getItem(position).getMemberUid();
        return uid == null ? 0 : uid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getMemberName());
        return convertView;
    }
}
