package com.taltevo.android.modual.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Choosing a city, a screen of the region module (not in this source): it shows its title; going
 * back returns no city.
 */
public class RegionActivity extends BaseFragmentActivity {

    public static void request(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RegionActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText("选择城市");
        setContentView(textView);
    }
}
