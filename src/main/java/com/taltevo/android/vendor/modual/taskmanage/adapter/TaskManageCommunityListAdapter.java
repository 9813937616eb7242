/*
 * Feeds a ListView one row per CommunityDTO and shows only the community name. getView inflates a
 * row only when no recycled convertView is given, and getHolder caches a Holder in the view's tag,
 * so each row looks up its TextView once and later binds just set the text.
 */
package com.taltevo.android.vendor.modual.taskmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.address.CommunityDTO;

import java.util.ArrayList;
import java.util.List;

public class TaskManageCommunityListAdapter extends BaseAdapter {
	public Context mContext;
	public LayoutInflater mInflater;
	public List<CommunityDTO> mList = new ArrayList<>();
	
	public TaskManageCommunityListAdapter(Context context, List<CommunityDTO> list) {
		mContext = context;
		// Keeps the caller's list reference in place of the empty default; a null list gives zero
		// rows rather than failing.
		mList = list;
		mInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		return (mList == null ? 0 : mList.size());
	}

	@Override
	public CommunityDTO getItem(int position) {
		return (mList == null ? null : mList.get(position));
	}

	@Override
	public long getItemId(int position) {
		CommunityDTO item = getItem(position);
		// A missing item or a null id both report 0 as the row id.
		return (item == null || item.getId() == null ? 0 : item.getId());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_task_manage_community, parent, false);
		}
		Holder holder = getHolder(convertView);
		holder.setData(getItem(position));
		return convertView;
	}
	
	public Holder getHolder(View view) {
		// On a recycled view the tag already holds its Holder; a freshly inflated view gets a new
		// Holder attached here.
		Holder holder = (Holder) view.getTag();
		if (null == holder) {
			holder = new Holder(view);
			view.setTag(holder);
		}
		return holder;
	}
	
	public class Holder {
		public TextView tvDisplayName;
		
		public Holder(View view) {
			tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
		}
		
		public void setData(CommunityDTO dto) {
			tvDisplayName.setText(dto.getName());
		}
	}
}
