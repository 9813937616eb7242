/*
 * Stands in for a fragment, for example a pager page, and creates the real fragment only when its
 * own view exists. newInstance stores the target class name and its arguments in the placeholder's
 * arguments. onCreateView supplies an empty container, and onViewCreated instantiates the target
 * into it as a child fragment.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * Holds the place of a fragment in a pager and makes it, by class name and with the given
 * arguments, only when its own view is made.
 */
public class FragmentDelayer extends Fragment {
    private static final String KEY_CLASS_NAME = "delayer_class_name";
    private static final String KEY_ARGS = "delayer_args";

    public static Fragment newInstance(String className, Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CLASS_NAME, className);
        bundle.putBundle(KEY_ARGS, args);
        FragmentDelayer fragment = new FragmentDelayer();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The fixed id is both where the child is placed and how onViewCreated looks for it.
        layout.setId(R.id.layout_delayer_container);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After re-creation the child fragment manager restores the child itself, so a second copy
        // is only created when none is found.
        if (getChildFragmentManager().findFragmentById(R.id.layout_delayer_container) == null) {
            // The fragment factory builds the class from its name, which needs a public
            // constructor with no arguments.
            Fragment fragment = getChildFragmentManager().getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), getArguments().getString(KEY_CLASS_NAME));
            fragment.setArguments(getArguments().getBundle(KEY_ARGS));
            getChildFragmentManager().beginTransaction().replace(R.id.layout_delayer_container, fragment).commit();
        }
    }
}
