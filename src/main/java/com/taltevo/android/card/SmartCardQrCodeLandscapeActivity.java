package com.taltevo.android.card;

import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The smart card's full-screen code, a screen of the card module (not in this source): it shows
 * its title and the code it was opened with.
 */
public class SmartCardQrCodeLandscapeActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("二维码");
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText("二维码\n" + getIntent().getStringExtra("key_default_code"));
        setContentView(textView);
    }
}
