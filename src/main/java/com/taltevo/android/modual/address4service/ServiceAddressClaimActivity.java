package com.taltevo.android.modual.address4service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Adding a service address, a screen of a module not in this source: it shows its title; going
 * back returns no address.
 */
public class ServiceAddressClaimActivity extends BaseFragmentActivity {

    public static void actionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ServiceAddressClaimActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加服务地址");
        TextView textView = new TextView(this);
        textView.setText("添加服务地址");
        setContentView(textView);
    }
}
