package com.taltevo.android.family;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/**
 * The members of a family, a screen of the family module (not in this source): it shows its title
 * and the family id.
 */
public class FamilyMemberFragment extends BaseFragment {

    public static void actionActivity(Context context, long familyId) {
        Bundle bundle = new Bundle();
        bundle.putLong("familyId", familyId);
        FragmentLaunch.launch(context, FamilyMemberFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle("家庭成员");
        TextView textView = new TextView(getContext());
        textView.setPadding(32, 32, 32, 32);
        textView.setText("家庭成员\nfamilyId: " + getArguments().getLong("familyId"));
        return textView;
    }
}
