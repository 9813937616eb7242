package com.taltevo.android.support.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;

/**
 * The QR scanner. This build has no camera scanner: a plain screen that shows its title and
 * where it was opened from.
 */
public class CaptureActivity extends BaseFragmentActivity {

    public static void actionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.qrcode_scan);
        TextView textView = new TextView(this);
        textView.setId(R.id.tv_arguments);
        textView.setText(getString(R.string.qrcode_scan) + "\nsource: " + QRCodeConst.mQrCodeSource);
        setContentView(textView);
    }
}
