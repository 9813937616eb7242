package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * One service application, a screen of the service-alliance module that is not in this source: a
 * plain screen that shows its title and the arguments (id, templateType) it was opened with.
 */
public class ServiceAllianceApplyDetailFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.service_alliance_apply_detail);
        StringBuilder text = new StringBuilder(getString(R.string.service_alliance_apply_detail));
        for (String key : getArguments().keySet()) {
            text.append('\n').append(key).append(": ").append(getArguments().get(key));
        }
        TextView textView = new TextView(getContext());
        textView.setId(R.id.tv_arguments);
        textView.setText(text);
        return textView;
    }
}
