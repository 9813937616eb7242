package com.taltevo.android.modual.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * My or my favourite activities, a screen of the activity module that is not in this source: a
 * plain page that shows its title and its argument "action_type" (1 favourites, 2 mine).
 */
public class MyActivitiesFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setId(R.id.tv_arguments);
        textView.setText(getString(R.string.forum_post_activity) + "\naction_type: " + getArguments().getInt("action_type"));
        return textView;
    }
}
