package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The authentication centre of the RongJiang variant (not in this source): it shows its title and
 * display name.
 */
public class AuthenticationCenterActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("认证中心");
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText("认证中心\n" + getIntent().getStringExtra("displayName"));
        setContentView(textView);
    }
}
