package com.taltevo.android.vendor.module.accesscontrol;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * A screen of this module whose content is not in this source: it shows its title and the
 * arguments it was opened with.
 */
public class PlainScreenActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_activity_plain);
        if (mActionBarTitle != null) {
            setTitle(mActionBarTitle);
        }
        StringBuilder arguments = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                arguments.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_arguments)).setText(arguments);
    }
}
