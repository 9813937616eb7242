/*
 * Routed screen that hands an "appUrl" string to whichever app can handle it. onCreate reads the
 * extra, enables the up button and fires an ACTION_VIEW intent for the parsed URI. If the launch
 * succeeds, the activity finishes at once. If no activity can handle the URI, it stays open behind
 * an alert and finishes when that alert is dismissed.
 */
package com.taltevo.android.modual.thirdparty;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.nirvana.base.BaseActivity;

/**
 * 打开第三方应用
 *
 */
@Router(value = "third-party/openApp", stringParams = "appUrl")
public class ThirdPartyOpenAppActivity extends BaseActivity {
    public String mAppUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before openApp, which parses mAppUrl.
        parseArguments();
        initViews();
        openApp();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mAppUrl = intent.getStringExtra("appUrl");
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void openApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mAppUrl)));
            finish();
        } catch (ActivityNotFoundException e) {
            showCannotOpenAppAlert();
        }
    }

    private void showCannotOpenAppAlert() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.thirdparty_openapp_cannot_open_title)
                .setPositiveButton(R.string.known, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs on any dismissal, whether by the button or by cancelling, so the
                        // activity closes after the alert in every case.
                        finish();
                    }
                })
                .create()
                .show();
    }
}
