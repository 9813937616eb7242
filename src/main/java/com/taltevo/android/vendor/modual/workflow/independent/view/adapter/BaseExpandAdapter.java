/*
 * Holds a list of items for a ListView. Whenever the list is set, it measures every row and sets
 * the ListView's height to their sum, so the list shows all rows without scrolling. Subclasses
 * supply getView, and the item id is the position.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose ListView is as tall as all its rows, so that it can sit expanded in a
 * scrolling page.
 */
public abstract class BaseExpandAdapter<T> extends BaseAdapter {
    public Context mContext;
    public ListView mListView;
    public List<T> mList = new ArrayList<>();

    public BaseExpandAdapter(Context context, ListView listView) {
        mContext = context;
        mListView = listView;
    }

    public void setData(List<T> list) {
        // A null list becomes an empty one, so getCount never throws and the height falls back to
        // the padding alone.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
        int height = mListView.getPaddingTop() + mListView.getPaddingBottom();
        // UNSPECIFIED lets each row take its natural size; the same spec is used for both width
        // and height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getCount(); i++) {
            View row = getView(i, null, mListView);
            row.measure(widthSpec, widthSpec);
            // Each row also adds one divider height. For example, three rows of 100 with divider 2
            // and padding 10 + 10 give 20 + 3 × 102 = 326.
            height += row.getMeasuredHeight() + mListView.getDividerHeight();
        }
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        // If the ListView has no layout params yet, the computed height is dropped.
        if (params != null) {
            params.height = height;
            mListView.setLayoutParams(params);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
